// Stand-in for the ad SDK's global settings: screen scale, mute, application context and the ad cache.
package com.cyronor.libs.core;

import android.content.Context;

import com.cyronor.libs.api.AdLoadListener;
import com.cyronor.libs.data.CachedAd;

import java.util.HashMap;
import java.util.Map;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    public static long lastDuration;

    public Context applicationContext;
    public boolean muteVideo = true;
    public float screenScaleX = 1f;
    public float screenScaleY = 1f;
    public AdLoadListener defaultListener;
    public boolean cacheEnabled;
    public final Map<String, CachedAd> adCache = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Drops expired entries before a new one is cached; the scope is not used here. */
    public void prepareCache(Object scope) {
        long now = System.currentTimeMillis();
        adCache.values().removeIf(e -> now - e.loadedAt >= e.validMillis);
    }
}
