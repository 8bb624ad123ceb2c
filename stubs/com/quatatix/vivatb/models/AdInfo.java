// Stand-in for the ad SDK's shown-ad info (com.quatatix.vivatb.models.AdInfo).
package com.quatatix.vivatb.models;

public class AdInfo {
    private final String placementId;

    public AdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "AdInfo{placementId=" + placementId + "}";
    }
}
