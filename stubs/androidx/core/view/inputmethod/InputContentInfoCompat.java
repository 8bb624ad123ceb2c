// Stand-in for AndroidX Core's androidx.core.view.inputmethod.InputContentInfoCompat.
package androidx.core.view.inputmethod;

public final class InputContentInfoCompat {
}
