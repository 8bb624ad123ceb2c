package com.cyronor.openads.domain;

import java.util.Map;

/**
 * The placements to preload: interstitial and full-screen raw ids, with the user id and options
 * their requests carry. A null or empty id is not preloaded.
 */
public class SVPrevDto {
    public final String interstitialPlacementId;
    public final String fullScreenPlacementId;
    public final String userId;
    public final Map<String, Object> options;

    public SVPrevDto(String interstitialPlacementId, String fullScreenPlacementId, String userId, Map<String, Object> options) {
        this.interstitialPlacementId = interstitialPlacementId;
        this.fullScreenPlacementId = fullScreenPlacementId;
        this.userId = userId;
        this.options = options;
    }
}
