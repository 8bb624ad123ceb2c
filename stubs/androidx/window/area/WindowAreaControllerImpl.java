// Stand-in for AndroidX Window's androidx.window.area.WindowAreaControllerImpl (its session-ending steps).
package androidx.window.area;

public final class WindowAreaControllerImpl {
    public static void a(WindowAreaSessionCallback callback) {
        callback.onSessionEnded(new IllegalArgumentException("Invalid WindowAreaInfo token"));
    }

    public static void b(WindowAreaPresentationSessionCallback callback) {
        callback.onSessionEnded(new IllegalArgumentException("Invalid WindowAreaInfo token"));
    }

    public static final class RearDisplaySessionConsumer {
        public WindowAreaSessionCallback appCallback;

        /** The rear-display session finished normally. */
        public static void b(RearDisplaySessionConsumer consumer) {
            consumer.appCallback.onSessionEnded(null);
        }
    }
}
