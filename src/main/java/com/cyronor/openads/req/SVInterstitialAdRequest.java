/*
 * Interstitial request with only the base fields, forwarded unchanged to SVAdRequest.
 */
package com.cyronor.openads.req;

import java.util.Map;

public class SVInterstitialAdRequest extends SVAdRequest {
    public SVInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
