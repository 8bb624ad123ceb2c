package com.cyronor.libs.preload;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity of the latest ad load without keeping it alive.
 */
public final class ActivityTracker {
    static WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public static void update(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
