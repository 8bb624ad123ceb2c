// Stand-in for AndroidX Fragment KTX's androidx.fragment.app.FragmentKt (its result-listener adapter).
package androidx.fragment.app;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentKt {
    @SuppressWarnings("unchecked")
    public static void a(Object listener, String requestKey, Bundle result) {
        ((Function2<String, Bundle, Unit>) listener).invoke(requestKey, result);
    }
}
