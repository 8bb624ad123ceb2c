// Stand-in for the ad SDK's record of one tap on a creative.
package com.cyronor.libs.touch;

public final class TouchInfo {
    public float downX, downY, upX, upY;
    public long downTime, upTime;
    public int width, height;
}
