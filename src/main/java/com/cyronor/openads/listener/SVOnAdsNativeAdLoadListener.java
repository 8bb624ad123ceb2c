/*
 * Native ad load callbacks: an error with its placement id, or success.
 */
package com.cyronor.openads.listener;

import com.cyronor.openads.domain.SVAdError;

public interface SVOnAdsNativeAdLoadListener {
    void onError(SVAdError error, String placementId);

    void onFeedAdLoad(String placementId);
}
