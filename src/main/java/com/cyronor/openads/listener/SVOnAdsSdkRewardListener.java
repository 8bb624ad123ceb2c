/*
 * Rewarded video callbacks: load and play errors bring an SVAdError and the ad id, load success
 * the id alone, the reward event a transId and SVRewardVerify, the rest nothing.
 */
package com.cyronor.openads.listener;

import com.cyronor.openads.SVRewardVerify;
import com.cyronor.openads.domain.SVAdError;

public interface SVOnAdsSdkRewardListener {
    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdLoadError(SVAdError error, String adId);

    void onVideoAdLoadSuccess(String adId);

    void onVideoAdPlayEnd();

    void onVideoAdPlayError(SVAdError error, String adId);

    void onVideoAdPlayStart();

    void onVideoRewarded(String transId, SVRewardVerify verify);
}
