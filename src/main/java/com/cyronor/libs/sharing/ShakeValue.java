/*
 * Mutable record of one shake sample holding acceleration, angle and an integer time, each
 * settable directly or through its setter.
 */
package com.cyronor.libs.sharing;

public final class ShakeValue {
    public double acceleration;
    public double angle;
    public int time;

    public final void setAcceleration(double acceleration) {
        this.acceleration = acceleration;
    }

    public final void setAngle(double angle) {
        this.angle = angle;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    @Override
    public final String toString() {
        // Example: acceleration 1.5, angle 0.0 and time 3 give ShakeValue{acceleration=1.5,
        // angle=0.0, time=3}.
        return new StringBuilder("ShakeValue{acceleration=").append(this.acceleration).append(", angle=")
                .append(this.angle).append(", time=").append(this.time).append('}').toString();
    }
}
