// Stand-in for media3's androidx.media3.extractor.mp4.Track.
package androidx.media3.extractor.mp4;

public final class Track {
}
