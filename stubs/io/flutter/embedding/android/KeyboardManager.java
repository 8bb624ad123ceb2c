// Stand-in for Flutter's io.flutter.embedding.android.KeyboardManager (its responder callback only).
package io.flutter.embedding.android;

public final class KeyboardManager {
    public interface Responder {
        interface OnKeyEventHandledCallback {
            void onKeyEventHandled(boolean canHandleEvent);
        }
    }
}
