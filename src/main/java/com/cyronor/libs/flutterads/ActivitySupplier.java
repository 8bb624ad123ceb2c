/*
 * Hands out the AdsPlugin's current activity on each get, read at call time and possibly null.
 */
package com.cyronor.libs.flutterads;

import java.util.function.Supplier;

public final class ActivitySupplier implements Supplier {
    public final AdsPlugin plugin;

    public ActivitySupplier(AdsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public Object get() {
        return plugin.activity;
    }
}
