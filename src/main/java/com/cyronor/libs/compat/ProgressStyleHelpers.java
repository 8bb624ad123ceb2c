/*
 * Stateless single-call helpers. They read an AconfigStorageReadException's error code, create a
 * fresh Notification.ProgressStyle, and build a BackEvent that carries a frame time.
 */
package com.cyronor.libs.compat;

import android.app.Notification;
import android.os.flagging.AconfigStorageReadException;
import android.window.BackEvent;

public abstract class ProgressStyleHelpers {
    public static int getErrorCode(AconfigStorageReadException aconfigStorageReadException) {
        return aconfigStorageReadException.getErrorCode();
    }

    public static Notification.ProgressStyle newProgressStyle() {
        // Each call returns a new, unconfigured style, so callers set its values before attaching
        // it to a notification.
        return new Notification.ProgressStyle();
    }

    public static BackEvent newBackEventWithTime(float touchX, float touchY, float progress, int swipeEdge,
            long frameTimeMillis) {
        // Same as the four-argument BackEvent, with frameTimeMillis as the event's frame time.
        return new BackEvent(touchX, touchY, progress, swipeEdge, frameTimeMillis);
    }
}
