/*
 * Holds placement id, user id and options in final fields set once by the constructor. The request
 * subclasses here add nothing but the native ad count. The options map is kept as the same
 * reference passed in.
 */
package com.cyronor.openads.req;

import java.util.Map;

/**
 * Fields shared by the wrapper's ad requests.
 */
public class SVAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    public SVAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }
}
