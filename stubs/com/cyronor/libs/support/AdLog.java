// Stand-in for the ad SDK's logger.
package com.cyronor.libs.support;

import android.util.Log;

import com.cyronor.libs.core.AdManager;

public final class AdLog {
    private static final String TAG = "AdLog";

    private AdLog() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(int code) {
        Log.i(TAG, String.valueOf(code));
    }

    public static void warn(int code) {
        Log.w(TAG, String.valueOf(code));
    }

    public static String getString(int resId) {
        return AdManager.getInstance().applicationContext.getString(resId);
    }
}
