/*
 * Interstitial callbacks: load success names the placement, load error adds an SVAdError, and
 * click, close, play start and play end take no arguments.
 */
package com.cyronor.openads.listener;

import com.cyronor.openads.domain.SVAdError;

public interface SVOnAdsSdkInterstitialListener {
    void onInterstitialAdClicked();

    void onInterstitialAdClosed();

    void onInterstitialAdLoadError(SVAdError error, String placementId);

    void onInterstitialAdLoadSuccess(String placementId);

    void onInterstitialAdPlayEnd();

    void onInterstitialAdPlayStart();
}
