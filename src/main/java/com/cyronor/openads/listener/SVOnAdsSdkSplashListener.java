/*
 * Splash callbacks: load success names the placement, load and show errors add an SVAdError, and
 * show, click and close take no arguments.
 */
package com.cyronor.openads.listener;

import com.cyronor.openads.domain.SVAdError;

public interface SVOnAdsSdkSplashListener {
    void onSplashAdLoadSuccess(String placementId);

    void onSplashAdLoadError(SVAdError error, String placementId);

    void onSplashAdShow();

    void onSplashAdShowError(SVAdError error, String placementId);

    void onSplashAdClicked();

    void onSplashAdClosed();
}
