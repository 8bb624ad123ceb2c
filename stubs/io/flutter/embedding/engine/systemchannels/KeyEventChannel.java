// Stand-in for Flutter's io.flutter.embedding.engine.systemchannels.KeyEventChannel (its reply hand-off only).
package io.flutter.embedding.engine.systemchannels;

import java.util.Map;

public final class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }

    /** Hands the framework's reply on: handled when the reply says so. */
    public static void a(EventResponseHandler handler, Object reply) {
        handler.onFrameworkResponse(reply instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) reply).get("handled")));
    }
}
