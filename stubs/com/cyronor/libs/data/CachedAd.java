// Stand-in for the ad SDK's ad cache entry.
package com.cyronor.libs.data;

public final class CachedAd {
    public long exposedAt, loadedAt, validMillis;
    public int level, type;
    public String slotKey, cacheKey, sourceId, extraData, detail, appVersion;
}
