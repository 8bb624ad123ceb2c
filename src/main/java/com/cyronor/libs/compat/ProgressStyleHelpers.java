package com.cyronor.libs.compat;

import android.app.Notification;
import android.os.flagging.AconfigStorageReadException;
import android.window.BackEvent;

public abstract class ProgressStyleHelpers {
    public static int getErrorCode(AconfigStorageReadException aconfigStorageReadException) {
        return aconfigStorageReadException.getErrorCode();
    }

    public static Notification.ProgressStyle newProgressStyle() {
        return new Notification.ProgressStyle();
    }

    public static BackEvent newBackEventWithTime(float f, float f2, float f3, int i, long j) {
        // Same as the four-argument BackEvent, with the extra long j as the event's frame time.
        return new BackEvent(f, f2, f3, i, j);
    }
}
