/*
 * Native request that adds an int ad count to the base fields; the count is stored unchecked, so
 * zero or negative values pass through.
 */
package com.cyronor.openads.req;

import java.util.Map;

public class SVNativeAdRequest extends SVAdRequest {
    private final int adCount;

    public SVNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        super(placementId, userId, options);
        this.adCount = adCount;
    }

    public int getAdCount() {
        return adCount;
    }
}
