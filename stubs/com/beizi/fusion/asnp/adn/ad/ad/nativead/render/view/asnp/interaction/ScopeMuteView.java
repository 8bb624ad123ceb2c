// Stand-in for the Beizi ad SDK's native mute button.
package com.beizi.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.interaction;

public class ScopeMuteView {
    public boolean muted;

    public static void f(ScopeMuteView view, boolean muted) {
        view.muted = muted;
    }
}
