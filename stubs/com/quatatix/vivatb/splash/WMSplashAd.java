// Stand-in for the ad SDK's splash ad (com.quatatix.vivatb.splash.WMSplashAd): shows native template 2002001.
package com.quatatix.vivatb.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.quatatix.vivatb.AdCore;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.natives.WMNativeAdData;
import com.quatatix.vivatb.widget.SplashViewManager;
import com.quatatix.vivatb.widget.ViewInteractionListener;

import java.util.HashMap;
import java.util.Map;

public class WMSplashAd implements ViewInteractionListener {
    private final AdCore core;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        core = new AdCore(request.placementId);
        this.listener = listener;
    }

    public void loadAdOnly() {
        WindMillError error = core.loadError();
        core.post(() -> {
            core.ready = error == null;
            if (error == null) {
                listener.onSplashAdSuccessLoad(core.placementId);
            } else {
                listener.onSplashAdFailToLoad(error, core.placementId);
            }
        });
    }

    public boolean isReady() {
        return core.ready;
    }

    /** Renders into container, which the template clears. */
    public void showAd(ViewGroup container) {
        if (!core.ready) {
            onAdShowError(new WMAdapterError(core.notReady().getErrorCode(), "ad not ready"));
            return;
        }
        core.ready = false;
        Map<String, Object> config = new HashMap<>();
        config.put("templateId", "2002001");
        WMNativeAdData data = new WMNativeAdData(core.placementId, "Splash ad");
        new SplashViewManager(container.getWidth(), container.getHeight(), data, config, this).show(container);
    }

    public void destroy() {
        core.destroy();
    }

    @Override
    public void onAdShow() {
        core.post(() -> listener.onSplashAdSuccessPresent(core.info()));
    }

    @Override
    public void onAdClick() {
        core.post(() -> listener.onSplashAdClicked(core.info()));
    }

    @Override
    public void onAdClose() {
        core.post(() -> listener.onSplashClosed(core.info()));
    }

    @Override
    public void onAdShowError(WMAdapterError error) {
        core.post(() -> listener.onSplashAdFailToPresent(error, core.placementId));
    }
}
