// Stand-in for the ad SDK's creative kind of an ad response entry.
package com.cyronor.libs.core;

public enum CreativeType { IMAGE, VIDEO }
