// Stand-in for the ad SDK's native ad loader (com.quatatix.vivatb.natives.WMNativeAd): makes adCount plain items.
package com.quatatix.vivatb.natives;

import android.content.Context;

import com.quatatix.vivatb.AdCore;
import com.quatatix.vivatb.WindMillError;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {
    private final AdCore core;
    private final int adCount;
    private final List<WMNativeAdData> data = new ArrayList<>();

    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    public WMNativeAd(Context context, WMNativeAdRequest request) {
        core = new AdCore(request.placementId);
        adCount = request.adCount;
    }

    public void loadAd(NativeAdLoadListener listener) {
        WindMillError error = core.loadError();
        core.post(() -> {
            data.clear();
            if (error != null) {
                listener.onError(error, core.placementId);
                return;
            }
            for (int i = 1; i <= Math.max(adCount, 1); i++) {
                data.add(new WMNativeAdData(core.placementId + " #" + i, "Ad " + i + " of " + core.placementId));
            }
            listener.onFeedAdLoad(core.placementId);
        });
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return data;
    }

    public void destroy() {
        core.destroy();
        data.clear();
    }
}
