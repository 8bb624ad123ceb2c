// Stand-in for AndroidX Core's androidx.core.util.Consumer.
package androidx.core.util;

public interface Consumer<T> {
    void accept(T value);
}
