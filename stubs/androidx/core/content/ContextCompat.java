// Stand-in for AndroidX Core's androidx.core.content.ContextCompat.
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ContextCompat {
    /** The receiver takes broadcasts only from this app and the system. */
    public static final int RECEIVER_NOT_EXPORTED = Context.RECEIVER_NOT_EXPORTED;

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    /** Registers the receiver with the platform's export flags (API 33+). */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter,
            int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }

    /** Starts a foreground service (API 26+). */
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
