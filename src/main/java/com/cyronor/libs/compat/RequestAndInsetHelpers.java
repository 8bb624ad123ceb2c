/*
 * Static helpers with no state, each making one platform call. They configure an HTTP
 * UrlRequest.Builder (method, User-Agent header, upload provider), finish an upload read, and
 * build a BackEvent. Others set an ActivityOptions background-start mode or a WindowInsets display
 * shape.
 */
package com.cyronor.libs.compat;

import android.app.ActivityOptions;
import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;
import android.view.DisplayShape;
import android.view.WindowInsets;
import android.window.BackEvent;

import java.util.concurrent.Executor;

public abstract class RequestAndInsetHelpers {
    public static void setHttpMethod(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }

    public static BackEvent newBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    // Intentionally empty.
    public static void doNothing() {
    }

    public static void setBackgroundActivityStartMode(ActivityOptions activityOptions, int mode) {
        // mode should be one of ActivityOptions' background activity start mode constants and
        // applies to pending intents sent with these options.
        activityOptions.setPendingIntentBackgroundActivityStartMode(mode);
    }

    public static void finishUploadRead(UploadDataSink uploadDataSink) {
        // The argument is the finalChunk flag. false reports the read as a normal chunk, not the
        // end of a chunked upload.
        uploadDataSink.onReadSucceeded(false);
    }

    public static void setUploadDataProvider(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        // The provider's callbacks run on executor.
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }

    public static void setUserAgent(UrlRequest.Builder builder, String userAgent) {
        builder.addHeader("User-Agent", userAgent);
    }

    public static void setDisplayShape(WindowInsets.Builder builder, DisplayShape displayShape) {
        builder.setDisplayShape(displayShape);
    }
}
