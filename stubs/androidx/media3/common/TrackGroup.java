// Stand-in for media3's androidx.media3.common.TrackGroup.
package androidx.media3.common;

public final class TrackGroup {
    public final int length;

    /**
     * Takes a bare count, whereas media3's TrackGroup takes formats and counts them.
     */
    public TrackGroup(int length) {
        this.length = length;
    }
}
