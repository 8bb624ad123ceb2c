// Stand-in for the Beizi ad SDK's native video view (its mute callback).
package com.beizi.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.render;

public class ScopeVideoView {
    public interface e {
        void a(boolean state);
    }
}
