/*
 * Process-wide singleton holding one mutable debug flag, false by default.
 */
package com.cyronor.openads.core;

public class SVAdManger {
    private static final SVAdManger INSTANCE = new SVAdManger();
    public boolean debug;

    public static SVAdManger getInstance() {
        return INSTANCE;
    }
}
