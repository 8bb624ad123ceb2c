// Stand-in for AndroidX Window's androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0.
package androidx.window.layout.adapter.extensions;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

import java.util.Collections;

public final class ExtensionWindowBackendApi0 {
    /** Without window extensions the layout has no display features. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(Consumer consumer) {
        consumer.accept(new WindowLayoutInfo(Collections.emptyList()));
    }
}
