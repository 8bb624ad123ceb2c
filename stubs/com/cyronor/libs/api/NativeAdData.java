// Stand-in for the ad SDK's native ad handed to the app.
package com.cyronor.libs.api;

public interface NativeAdData {
}
