/*
 * Immutable set of four shake settings (threshold, decay, window size and an interval in
 * milliseconds), all fixed by the constructor.
 */
package com.cyronor.libs.sharing;

public final class ShakeConfig {
    public final double threshold;
    public final double decay;
    public final int windowSize;
    public final long intervalMs;

    public ShakeConfig(double threshold, double decay, int windowSize, long intervalMs) {
        this.threshold = threshold;
        this.decay = decay;
        this.windowSize = windowSize;
        this.intervalMs = intervalMs;
    }
}
