// Stand-in for AndroidX Core KTX's androidx.core.view.ViewKt (its posted action).
package androidx.core.view;

import kotlin.jvm.functions.Function0;

public final class ViewKt {
    public static void a(Function0<?> action) {
        action.invoke();
    }
}
