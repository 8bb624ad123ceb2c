/*
 * Bridges one SDK rewarded-video ad to an SVOnAdsSdkRewardListener. The constructor builds the ad
 * and a listener that logs each SDK callback with the pid and then forwards it, dropping the
 * AdInfo. Call loadAd first, then show once isReady is true. loadAd also records the activity in
 * ActivityTracker, and destroy releases the SDK ad.
 */
package com.cyronor.openads;

import android.app.Activity;
import android.content.Context;

import com.cyronor.libs.preload.ActivityTracker;
import com.cyronor.libs.util.AppManager;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.listener.SVOnAdsSdkRewardListener;
import com.cyronor.openads.req.SVRewardAdRequest;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.models.AdInfo;
import com.quatatix.vivatb.reward.WMRewardAd;
import com.quatatix.vivatb.reward.WMRewardAdListener;
import com.quatatix.vivatb.reward.WMRewardAdRequest;

import java.util.HashMap;

/**
 * Owns one WMRewardAd, built from the context for the resolved placement id; show uses the
 * activity. Load errors reach the listener as "9902", play errors as "9903".
 */
public class SVAdsSdkReward {

    /**
     * Used by show and by ActivityTracker. The ad itself is built from the separate context
     * argument, which may be a different object.
     */
    public Activity mActivity;
    private WMRewardAd rewardAd;

    public SVAdsSdkReward(Activity activity, Context context, SVRewardAdRequest request, final SVOnAdsSdkRewardListener listener) {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Reward_SVAdsSdkReward");
        this.mActivity = activity;
        // The placement id passes through resolveId; the user id and options go to the SDK request
        // as given.
        this.rewardAd = new WMRewardAd(context, new WMRewardAdRequest(AppManager.resolveId(request.getPlacementId()), request.getUserId(), request.getOptions()));
        this.rewardAd.setRewardedAdListener(new WMRewardAdListener() {

            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Reward_onVideoAdLoadSuccess=" + placementId);
                listener.onVideoAdLoadSuccess(placementId);
            }

            @Override
            public void onVideoAdLoadError(WindMillError error, String placementId) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Reward_onVideoAdLoadError=" + error.getErrorCode() + ":" + error.getMessage() + ":" + placementId);
                // The SDK's own error code is only logged. The listener gets code 9902 with the
                // SDK message.
                listener.onVideoAdLoadError(SVAdError.parseErr("9902", error.getMessage()), placementId);
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Reward_onVideoAdPlayStart=" + adInfo);
                listener.onVideoAdPlayStart();
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Reward_onVideoAdPlayEnd=" + adInfo);
                listener.onVideoAdPlayEnd();
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Reward_onVideoAdClicked=" + adInfo);
                listener.onVideoAdClicked();
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Reward_onVideoAdClosed=" + adInfo);
                listener.onVideoAdClosed();
            }

            @Override
            public void onVideoAdPlayError(WindMillError error, String placementId) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Reward_onVideoAdPlayError=" + error.getErrorCode() + ":" + error.getMessage() + ":" + placementId);
                // Play errors are mapped the same way, with code 9903.
                listener.onVideoAdPlayError(SVAdError.parseErr("9903", error.getMessage()), placementId);
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, String transId, boolean isReward) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Reward_onVideoRewarded=" + transId + ":" + isReward);
                // Only the reward flag is passed on; the other two SVRewardVerify arguments are
                // fixed, and transId goes as its own argument.
                listener.onVideoRewarded(transId, new SVRewardVerify(isReward, "", ""));
            }
        });
    }

    public void loadAd() {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Reward_loadAd");
        // The activity is recorded before loading, so ActivityTracker holds the latest load's
        // activity even if that load fails.
        ActivityTracker.update(this.mActivity);
        this.rewardAd.loadAd();
    }

    /**
     * This asks the SDK on every call; nothing is cached here.
     */
    public boolean isReady() {
        return this.rewardAd.isReady();
    }

    public void show(HashMap options) {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Reward_show");
        // When the ad is not ready, show does nothing and no callback reports it.
        if (isReady()) {
            this.rewardAd.show(this.mActivity, options);
        }
    }

    /**
     * Only the SDK ad is destroyed; mActivity stays set.
     */
    public void destroy() {
        this.rewardAd.destroy();
    }
}
