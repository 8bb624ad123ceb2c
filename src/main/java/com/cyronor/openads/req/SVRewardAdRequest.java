/*
 * Rewarded request with only the base fields, forwarded unchanged to SVAdRequest.
 */
package com.cyronor.openads.req;

import java.util.Map;

public class SVRewardAdRequest extends SVAdRequest {
    public SVRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
