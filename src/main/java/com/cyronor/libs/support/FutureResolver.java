/*
 * Static helpers: three log levels under one tag, a writer that puts the process id before a
 * string, and initConfig, which passes the whole config map to the storage's putAll.
 */
package com.cyronor.libs.support;

import android.os.Process;
import android.util.Log;

import com.cyronor.openads.SVStorage;

import java.util.HashMap;

/**
 * Logging helpers of the ads wrapper and the store of the SDK's init config.
 */
public final class FutureResolver {
    private static final String TAG = "SV-log";

    private FutureResolver() {
    }

    public static void appendPid(StringBuilder sb, String s) {
        // The pid comes first, then s: pid 1234 with ":x" appends "1234:x".
        sb.append(Process.myPid()).append(s);
    }

    public static void logError(String s) {
        Log.e(TAG, s);
    }

    public static void logDebug(String s) {
        Log.d(TAG, s);
    }

    public static void logWarn(String s) {
        Log.w(TAG, s);
    }

    public static void initConfig(SVStorage storage, HashMap config) {
        storage.putAll(config);
    }
}
