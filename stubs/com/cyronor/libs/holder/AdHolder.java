// Stand-in for the ad SDK's holder of one ad.
package com.cyronor.libs.holder;

public final class AdHolder {
    public Object ad;
}
