// Stand-in for media3's androidx.media3.common.Tracks.
package androidx.media3.common;

public final class Tracks {
}
