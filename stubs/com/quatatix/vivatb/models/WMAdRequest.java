// Stand-in for the ad SDK's common ad request fields (placement id, user id, options).
package com.quatatix.vivatb.models;

import java.util.Map;

public class WMAdRequest {
    public final String placementId;
    public final String userId;
    public final Map<String, Object> options;

    public WMAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
