// Stand-in for the ad SDK's countdown timer callback.
package com.cyronor.libs.timer;

public interface CountdownListener {
    void onCountdown(long millisLeft);

    void onClose();
}
