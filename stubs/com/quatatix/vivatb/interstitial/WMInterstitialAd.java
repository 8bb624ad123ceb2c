// Stand-in for the ad SDK's interstitial ad (com.quatatix.vivatb.interstitial.WMInterstitialAd): no creative is shown.
package com.quatatix.vivatb.interstitial;

import android.app.Activity;

import com.quatatix.vivatb.AdCore;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.models.AdInfo;

import java.util.HashMap;

public class WMInterstitialAd {
    private final AdCore core;
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        core = new AdCore(request.placementId);
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    /** A preloaded ad may load before any listener is set. */
    public void loadAd() {
        WindMillError error = core.loadError();
        core.post(() -> {
            core.ready = error == null;
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onInterstitialAdLoadSuccess(core.placementId);
            } else {
                listener.onInterstitialAdLoadError(error, core.placementId);
            }
        });
    }

    public boolean isReady() {
        return core.ready;
    }

    public void show(Activity activity, HashMap<String, Object> options) {
        if (!core.ready) {
            core.post(() -> listener.onInterstitialAdPlayError(core.notReady(), core.placementId));
            return;
        }
        core.ready = false;
        AdInfo info = core.info();
        core.post(() -> listener.onInterstitialAdPlayStart(info));
        core.post(() -> listener.onInterstitialAdPlayEnd(info));
        core.post(() -> listener.onInterstitialAdClosed(info));
    }

    public void destroy() {
        core.destroy();
    }
}
