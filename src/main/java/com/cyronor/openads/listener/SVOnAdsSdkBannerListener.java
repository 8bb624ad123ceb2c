/*
 * Banner callbacks: load and auto-refresh failures bring an SVAdError and placement id, load
 * success the id alone, and the rest no arguments.
 */
package com.cyronor.openads.listener;

import com.cyronor.openads.domain.SVAdError;

public interface SVOnAdsSdkBannerListener {
    void onAdAutoRefreshFail(SVAdError error, String placementId);

    void onAdAutoRefreshed();

    void onAdClicked();

    void onAdClosed();

    void onAdLoadError(SVAdError error, String placementId);

    void onAdLoadSuccess(String placementId);

    void onAdShown();
}
