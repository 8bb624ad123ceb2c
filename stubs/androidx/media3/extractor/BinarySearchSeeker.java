// Stand-in for media3's androidx.media3.extractor.BinarySearchSeeker (its timestamp converter).
package androidx.media3.extractor;

public final class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
