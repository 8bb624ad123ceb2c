// Stand-in for media3's androidx.media3.datasource.cache.CacheWriter (its progress listener).
package androidx.media3.datasource.cache;

public final class CacheWriter {
    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }
}
