// Stands in for the motion library's renamed first-order low-pass filter.
package com.cyronor.libs.motion;

public final class LowPassFilter {
    public final Vector3 filtered = new Vector3();
    private final double rc;
    private long lastMs;
    private boolean started;

    public LowPassFilter(double cutoffHz) {
        this.rc = 1.0D / (2.0D * Math.PI * cutoffHz);
    }

    /** The first sample is taken as is; later ones move the output by weight * dt / (RC + dt), dt in seconds. */
    public void add(Vector3 sample, long timeMs, double weight) {
        double alpha = 1.0D;
        if (started) {
            double dt = Math.max(0L, timeMs - lastMs) / 1000.0D;
            alpha = weight * dt / (rc + dt);
        }
        started = true;
        lastMs = timeMs;
        filtered.x += alpha * (sample.x - filtered.x);
        filtered.y += alpha * (sample.y - filtered.y);
        filtered.z += alpha * (sample.z - filtered.z);
    }
}
