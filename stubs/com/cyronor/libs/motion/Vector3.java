// Stands in for the motion library's renamed 3-component vector.
package com.cyronor.libs.motion;

public final class Vector3 {
    public double x;
    public double y;
    public double z;

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /** out = a - b. */
    public static void subtract(Vector3 a, Vector3 b, Vector3 out) {
        out.x = a.x - b.x;
        out.y = a.y - b.y;
        out.z = a.z - b.z;
    }
}
