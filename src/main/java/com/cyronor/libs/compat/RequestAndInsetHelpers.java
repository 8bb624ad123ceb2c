package com.cyronor.libs.compat;

import android.app.ActivityOptions;
import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;
import android.view.DisplayShape;
import android.view.WindowInsets;
import android.window.BackEvent;

import java.util.concurrent.Executor;

/**
 * Each method forwards to a single platform call on the builder or object passed in.
 */
public abstract class RequestAndInsetHelpers {
    public static void setHttpMethod(UrlRequest.Builder builder, String str) {
        builder.setHttpMethod(str);
    }

    public static BackEvent newBackEvent(float f, float f2, float f3, int i) {
        return new BackEvent(f, f2, f3, i);
    }

    // Intentionally empty.
    public static void doNothing() {
    }

    public static void setBackgroundActivityStartMode(ActivityOptions activityOptions, int i) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(i);
    }

    public static void finishUploadRead(UploadDataSink uploadDataSink) {
        // false tells the sink this read was not the final chunk of the upload body.
        uploadDataSink.onReadSucceeded(false);
    }

    public static void setUploadDataProvider(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }

    public static void setUserAgent(UrlRequest.Builder builder, String str) {
        // Sent as a plain request header through addHeader.
        builder.addHeader("User-Agent", str);
    }

    public static void setDisplayShape(WindowInsets.Builder builder, DisplayShape displayShape) {
        builder.setDisplayShape(displayShape);
    }
}
