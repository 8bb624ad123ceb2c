// Stand-in for the ad SDK's loaded ad unit.
package com.cyronor.libs.ad;

import com.cyronor.libs.api.NativeAdData;
import com.cyronor.libs.core.MediaType;

public interface AdUnit {
    NativeAdData getAdData();

    int getGroupId();

    String getSlotId();

    long getDuration();

    MediaType getMediaType();
}
