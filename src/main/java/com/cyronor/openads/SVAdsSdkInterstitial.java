/*
 * Gives a caller one interstitial or full-screen placement. It reuses an ad that PreloadManager
 * has prepared when the placement matches and that ad is ready, and otherwise builds a fresh
 * WMInterstitialAd. Events from whichever ad is used flow through an InterstitialListenerAdapter
 * to the caller's listener. The caller then runs loadAd and calls show, which does nothing until
 * isReady is true.
 */
package com.cyronor.openads;

import android.app.Activity;

import com.cyronor.libs.preload.ActivityTracker;
import com.cyronor.libs.preload.PreloadManager;
import com.cyronor.libs.support.FutureResolver;
import com.cyronor.libs.util.AppManager;
import com.cyronor.openads.listener.SVOnAdsSdkInterstitialListener;
import com.cyronor.openads.req.SVInterstitialAdRequest;
import com.quatatix.vivatb.interstitial.WMInterstitialAd;
import com.quatatix.vivatb.interstitial.WMInterstitialAdRequest;

import java.util.HashMap;

public class SVAdsSdkInterstitial {

    private SVOnAdsSdkInterstitialListener listener;

    public Activity mActivity;
    private String placementId;
    private WMInterstitialAd interstitialAd;

    public SVAdsSdkInterstitial(Activity activity, SVInterstitialAdRequest request, final SVOnAdsSdkInterstitialListener adListener) {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Interstitial_SVAdsSdkInterstitial");
        this.mActivity = activity;
        this.placementId = request.getPlacementId();
        PreloadManager preloadManager = PreloadManager.getInstance();
        // Placement ids are compared raw, before AppManager.resolveId. A null placement id throws
        // NullPointerException here.
        if (request.getPlacementId().equals(preloadManager.interstitialPlacementId)) {
            FutureResolver.logDebug("##########interstitial setup");
            this.interstitialAd = preloadManager.interstitialAd;
        } else if (request.getPlacementId().equals(preloadManager.fullScreenPlacementId)) {
            FutureResolver.logDebug("##########fullScreen setup");
            this.interstitialAd = preloadManager.fullScreenAd;
        }
        FutureResolver.logDebug("##########interstitial setup 1111");
        WMInterstitialAd preloadedAd = this.interstitialAd;
        // A preloaded ad that exists but is not ready is replaced. A match that has not finished
        // loading therefore still yields a new ad that needs loadAd.
        if (preloadedAd == null || !preloadedAd.isReady()) {
            this.interstitialAd = new WMInterstitialAd(activity, new WMInterstitialAdRequest(AppManager.resolveId(request.getPlacementId()), request.getUserId(), request.getOptions()));
        }
        setInterstitialAdListener(adListener);
    }

    private boolean checkInit() {
        if (this.interstitialAd != null) {
            return true;
        }
        FutureResolver.logWarn("interstitial ad not initialised");
        return false;
    }

    public void destroy() {
        if (checkInit()) {
            this.interstitialAd.destroy();
        }
    }

    public boolean isReady() {
        return checkInit() && this.interstitialAd.isReady();
    }

    public void loadAd() {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Interstitial_loadAd");
        if (checkInit()) {
            ActivityTracker.update(this.mActivity);
            this.interstitialAd.loadAd();
        }
    }

    /**
     * Each call builds a new adapter for the current ad, replacing the one set before.
     */
    public void setInterstitialAdListener(SVOnAdsSdkInterstitialListener listener) {
        this.listener = listener;
        if (checkInit()) {
            this.interstitialAd.setInterstitialAdListener(new InterstitialListenerAdapter(this, listener));
        }
    }

    public void show(Activity activity, HashMap options) {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Interstitial_show");
        if (isReady()) {
            this.interstitialAd.show(activity, options);
        }
    }

    /**
     * Shows on the activity given to the constructor.
     */
    public void show(HashMap options) {
        show(this.mActivity, options);
    }
}
