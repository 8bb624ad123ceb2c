// Stand-in for OkHttp's okhttp3.EventListener and its Factory.
package okhttp3;

public abstract class EventListener {
    public interface Factory {
        EventListener create(Call call);
    }

    /** The factory of one listener hands that listener to every call. */
    public static EventListener a(EventListener listener, Call call) {
        return listener;
    }
}
