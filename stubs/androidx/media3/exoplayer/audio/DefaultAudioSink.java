// Stand-in for media3's androidx.media3.exoplayer.audio.DefaultAudioSink (its skipped-silence report).
package androidx.media3.exoplayer.audio;

public final class DefaultAudioSink {
    public long skippedSilenceFrames;
    public long reportedSkippedSilenceFrames;

    /** Reports the silence skipped since the last report. */
    public static void c(DefaultAudioSink sink) {
        sink.reportedSkippedSilenceFrames = sink.skippedSilenceFrames;
    }
}
