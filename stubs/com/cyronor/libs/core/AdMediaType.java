// Stand-in for the ad SDK's media type names; the same objects as core.MediaType.
package com.cyronor.libs.core;

public final class AdMediaType {
    public static final MediaType INTERSTITIAL = MediaType.INTERSTITIAL;
    public static final MediaType FULLSCREEN = MediaType.FULLSCREEN;
    public static final MediaType REWARD = MediaType.REWARD;
    public static final MediaType SPLASH = MediaType.SPLASH;
}
