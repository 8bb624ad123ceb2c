/*
 * Holds one native ad item in a final field that can only be set through Builder. Builder's setter
 * returns the builder for chaining, and build passes the item as stored, so an unset item builds
 * as null.
 */
package com.cyronor.openads.domain;

import com.quatatix.vivatb.natives.WMNativeAdData;

/**
 * Wraps one native ad item of the SDK.
 */
public class SVNativeAdData {
    public final WMNativeAdData nativeAdData;

    private SVNativeAdData(WMNativeAdData nativeAdData) {
        this.nativeAdData = nativeAdData;
    }

    public static class Builder {
        private WMNativeAdData nativeAdData;

        public Builder nativeAdData(WMNativeAdData nativeAdData) {
            this.nativeAdData = nativeAdData;
            return this;
        }

        public SVNativeAdData build() {
            return new SVNativeAdData(nativeAdData);
        }
    }
}
