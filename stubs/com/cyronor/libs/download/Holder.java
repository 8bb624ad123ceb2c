// Stand-in for the native-ad SDK's image holder, whose layoutAdjuster binds the loaded image.
package com.cyronor.libs.download;

public final class Holder {
    public Object layoutAdjuster;
}
