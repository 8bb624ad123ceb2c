// Stand-in for the ad SDK's native ad content (com.quatatix.vivatb.natives.WMNativeAdData).
package com.quatatix.vivatb.natives;

public class WMNativeAdData {
    public final String title;
    public final String description;

    public WMNativeAdData(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
