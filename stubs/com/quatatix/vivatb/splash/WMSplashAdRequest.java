// Stand-in for the ad SDK's splash request (com.quatatix.vivatb.splash.WMSplashAdRequest).
package com.quatatix.vivatb.splash;

import com.quatatix.vivatb.models.WMAdRequest;

import java.util.Map;

public class WMSplashAdRequest extends WMAdRequest {
    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
