// Stand-in for the ad SDK's load result callback.
package com.cyronor.libs.core;

import com.cyronor.libs.ad.AdUnit;

public interface AdLoadCallback {
    void loadAd(AdUnit unit);

    void onStatusCode(int code);
}
