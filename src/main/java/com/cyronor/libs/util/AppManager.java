package com.cyronor.libs.util;

import android.os.Process;
import android.util.Log;

/**
 * Logging and id helpers of the ads wrapper.
 */
public final class AppManager {
    private AppManager() {
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static void logWithPid(StringBuilder sb, String s) {
        Log.d("SV######TAG", sb.append(Process.myPid()).append(s).toString());
    }

    /** Maps an app or placement id to the SDK's id; the ids are the same here. */
    public static String resolveId(String id) {
        return id;
    }
}
