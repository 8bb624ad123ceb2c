package com.cyronor.openads;

import java.util.HashMap;

/**
 * Process-wide key/value store of the SDK's init config.
 */
public class SVStorage extends HashMap<String, Object> {
    private static final SVStorage INSTANCE = new SVStorage();

    public static SVStorage getInstance() {
        return INSTANCE;
    }
}
