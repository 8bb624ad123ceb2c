// Stand-in for media3's androidx.media3.common.MediaMetadata.
package androidx.media3.common;

public final class MediaMetadata {
}
