// Stand-in for media3's androidx.media3.extractor.mp4.FragmentedMp4Extractor (its track hook).
package androidx.media3.extractor.mp4;

public class FragmentedMp4Extractor {
    /** The base extractor keeps each track as it is. */
    public Track modifyTrack(Track track) {
        return track;
    }
}
