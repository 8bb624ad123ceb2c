// Stand-in for media3's androidx.media3.exoplayer.offline.ProgressiveDownloader (its progress step).
package androidx.media3.exoplayer.offline;

public final class ProgressiveDownloader {
    public float percentDownloaded;

    /** Percentage of the request cached so far, or -1 when the length is unknown. */
    public static void a(ProgressiveDownloader downloader, long requestLength, long bytesCached, long newBytesCached) {
        downloader.percentDownloaded = requestLength <= 0 ? -1f : bytesCached * 100f / requestLength;
    }
}
