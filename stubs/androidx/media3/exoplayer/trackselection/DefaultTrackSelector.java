// Stand-in for media3's androidx.media3.exoplayer.trackselection.DefaultTrackSelector (its track-info factory).
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import java.util.ArrayList;
import java.util.List;

public final class DefaultTrackSelector {
    /** Format support flag of a track the renderer handles. */
    public static final int FORMAT_HANDLED = 4;

    public static final class Parameters {
    }

    public static final class TrackInfo {
        public interface Factory {
            List<?> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }

    /** The indices of the group's tracks that the renderer handles. */
    public static List<?> a(Parameters parameters, int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        List<Integer> tracks = new ArrayList<>();
        for (int i = 0; i < trackGroup.length; i++) {
            if (formatSupport[i] == FORMAT_HANDLED) {
                tracks.add(i);
            }
        }
        return tracks;
    }
}
