// Stand-in for media3's androidx.media3.exoplayer.trackselection.RandomTrackSelection.
package androidx.media3.exoplayer.trackselection;

import java.util.Random;

public final class RandomTrackSelection implements ExoTrackSelection {
    public final int selectedTrack;

    RandomTrackSelection(Definition definition, Random random) {
        // Picks once, at construction; media3's RandomTrackSelection picks again among allowed
        // tracks on each selection update.
        selectedTrack = definition.tracks[random.nextInt(definition.tracks.length)];
    }

    public static final class Factory {
        private final Random random = new Random();

        public static ExoTrackSelection a(Factory factory, ExoTrackSelection.Definition definition) {
            return new RandomTrackSelection(definition, factory.random);
        }
    }
}
