// Stand-in for AndroidX Core's androidx.core.app.ActivityCompat (its recreate step).
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    /** Recreates the activity unless it is finishing. */
    public static void a(Activity activity) {
        if (!activity.isFinishing()) {
            activity.recreate();
        }
    }
}
