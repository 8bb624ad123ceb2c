// Stand-in for the ad SDK's rewarded-video request (com.quatatix.vivatb.reward.WMRewardAdRequest).
package com.quatatix.vivatb.reward;

import com.quatatix.vivatb.models.WMAdRequest;

import java.util.Map;

public class WMRewardAdRequest extends WMAdRequest {
    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
