// Stand-in for the ad SDK's cache settings of a response.
package com.cyronor.libs.config;

public final class CacheConfig {
    public Object key;
    public int mode, type;
}
