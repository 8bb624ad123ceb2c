// Stand-in for the ad SDK's native ad object and its close handling.
package com.cyronor.libs.ad;

import com.cyronor.libs.api.AdLoadListener;
import com.cyronor.libs.api.NativeAdData;
import com.cyronor.libs.data.CachedAd;
import com.cyronor.libs.listener.AdErrorListener;
import com.cyronor.libs.response.AdResponse;

public class AdViewUtils implements NativeAdData {
    public AdLoader owner;
    public String slotKey;
    public AdLoadListener loadListener;
    public AdResponse adResponse;
    public boolean autoCloseArmed, autoActionArmed, reportSkipped, exposureReported;
    public ActionListener actionListener;
    public int loadState, cacheLevel, closeType;
    public CachedAd cacheEntry;
    public AdErrorListener adListener;

    public void release() {
        adResponse = null;
        cacheEntry = null;
    }

    public void destroy() {
        autoCloseArmed = false;
        autoActionArmed = false;
        release();
    }

    public void finishClose() {
        destroy();
    }

    public static void notifyClosed(AdViewUtils ad, int code) {
        if (ad.adListener != null) {
            ad.adListener.onADClosed(code);
        }
    }

    public static int closeCode(AdViewUtils ad) {
        return ad.closeType;
    }
}
