// Stand-in for AndroidX Core's androidx.core.content.ContextCompat.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
