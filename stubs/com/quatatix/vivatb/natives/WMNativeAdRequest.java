// Stand-in for the ad SDK's native ad request (com.quatatix.vivatb.natives.WMNativeAdRequest).
package com.quatatix.vivatb.natives;

import com.quatatix.vivatb.models.WMAdRequest;

import java.util.Map;

public class WMNativeAdRequest extends WMAdRequest {
    public final int adCount;

    public WMNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        super(placementId, userId, options);
        this.adCount = adCount;
    }
}
