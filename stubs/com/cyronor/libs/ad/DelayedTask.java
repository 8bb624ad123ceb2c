// Stand-in for the ad SDK's automatic close after the timer's delay.
package com.cyronor.libs.ad;

public final class DelayedTask implements Runnable {
    private final AdViewUtils ad;

    public DelayedTask(AdViewUtils ad, int kind) {
        this.ad = ad;
    }

    @Override
    public void run() {
        if (ad.autoCloseArmed) {
            ad.autoCloseArmed = false;
            AdViewUtils.notifyClosed(ad, AdViewUtils.closeCode(ad));
        }
    }
}
