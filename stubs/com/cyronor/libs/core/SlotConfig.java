// Stand-in for the ad SDK's slot settings.
package com.cyronor.libs.core;

public final class SlotConfig {
    public String alias, slotId;
    public boolean timersEnabled;
    public long exposedAt;
}
