// Stand-in for the ad SDK's ad action listener: a real action disarms the automatic one.
package com.cyronor.libs.ad;

public final class ActionListener implements Runnable {
    private final AdViewUtils ad;

    public ActionListener(AdViewUtils ad, int kind) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.autoActionArmed = false;
    }
}
