// Stand-in for the ad SDK's automatic action after the timer's action delay: it finishes the close unless disarmed.
package com.cyronor.libs.ad;

public final class DelayedActionTask implements Runnable {
    private final AdViewUtils ad;

    public DelayedActionTask(AdViewUtils ad, boolean useListener, int kind) {
        this.ad = ad;
    }

    @Override
    public void run() {
        if (ad.autoActionArmed) {
            ad.autoActionArmed = false;
            ad.finishClose();
        }
    }
}
