// Stand-in for the ad SDK's entry point (com.quatatix.vivatb.WindMillAd): records its settings, no network.
package com.quatatix.vivatb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.api.SdkConfig;

public class WindMillAd {
    /** The shared instance; SVAdsSdk.destroy clears it by reflection. */
    static WindMillAd a;
    String appId;
    private WMNetworkConfig networkConfig;
    private WMNetworkInitListener networkInitListener;

    public interface WindMillAdInitListener {
        void onInitSuccess();
    }

    public static synchronized WindMillAd sharedAds() {
        if (a == null) {
            a = new WindMillAd();
        }
        return a;
    }

    /** True once startWithAppId ran on the current shared instance. */
    static boolean started() {
        return a != null && a.appId != null;
    }

    public void setAdult(boolean adult) {
    }

    public void setDebugEnable(boolean debug) {
    }

    public void setLocalStrategyAssetPath(Context context, String path) {
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
    }

    public void setSupportMultiProcess(boolean multiProcess) {
    }

    public void setInitNetworkConfig(WMNetworkConfig config) {
        networkConfig = config;
    }

    public void setNetworkInitListener(WMNetworkInitListener listener) {
        networkInitListener = listener;
    }

    public void startWithAppId(Context context, String appId) {
        startWithAppId(context, appId, null);
    }

    /** Records the app id, then reports the init and each configured network on the main looper. */
    public void startWithAppId(Context context, String appId, WindMillAdInitListener listener) {
        this.appId = appId;
        WMNetworkConfig config = networkConfig;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitSuccess();
            }
            WMNetworkInitListener l = networkInitListener;
            if (config == null || l == null) {
                return;
            }
            for (WMNetworkConfig.WMAdnInit init : config.inits) {
                int adn = init.getAdnId();
                l.onNetworkInitBefore(adn, adn == 19 ? new SdkConfig.Builder() : init);
                l.onNetworkInitSuccess(adn);
            }
        });
    }
}
