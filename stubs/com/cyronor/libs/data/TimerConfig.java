// Stand-in for the ad SDK's automatic close and action timers.
package com.cyronor.libs.data;

public final class TimerConfig {
    public int enabled, actionEnabled, useListener;
    public long delay, actionDelay;
}
