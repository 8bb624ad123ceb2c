// Stand-in for the ad SDK's interstitial request (com.quatatix.vivatb.interstitial.WMInterstitialAdRequest).
package com.quatatix.vivatb.interstitial;

import com.quatatix.vivatb.models.WMAdRequest;

import java.util.Map;

public class WMInterstitialAdRequest extends WMAdRequest {
    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
