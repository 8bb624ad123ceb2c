// Stand-in for the ad SDK's banner request (com.quatatix.vivatb.banner.WMBannerAdRequest).
package com.quatatix.vivatb.banner;

import com.quatatix.vivatb.models.WMAdRequest;

import java.util.Map;

public class WMBannerAdRequest extends WMAdRequest {
    public WMBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
