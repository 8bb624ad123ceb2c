// Stand-in for the ad SDK's media type enum (core.AdMediaType holds the same constants).
package com.cyronor.libs.core;

public enum MediaType { NATIVE, BANNER, DRAW, INTERSTITIAL, FULLSCREEN, REWARD, SPLASH }
