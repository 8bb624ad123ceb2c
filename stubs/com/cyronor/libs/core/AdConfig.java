// Stand-in for the ad SDK's settings: the video-cache proxy and the request retry window.
package com.cyronor.libs.core;

import com.cyronor.libs.proxy.ProxyServer;

public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();
    public ProxyServer proxyServer;
    /** Milliseconds in which a request may be retried; 0 turns retries off. */
    public int retryTimeout;

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public ProxyServer getProxyServer() {
        return proxyServer;
    }
}
