// Stand-in for the ad SDK's app-side load listener (the app hands it in).
package com.cyronor.libs.api;

public interface AdLoadListener {
    void onAdLoaded(NativeAdData ad);

    void onAdFailed(int code);
}
