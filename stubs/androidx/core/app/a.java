// Stand-in for AndroidX Core's ContextCompat helpers under their shipped name androidx.core.app.a.
package androidx.core.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class a {
    /** Registers the receiver, not exported to other apps (API 33+). */
    public static void z(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** Starts a foreground service (API 26+). */
    public static void A(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
