// Stand-in for the ad SDK's video completion callback: the host's ad has finished.
package com.cyronor.libs.video;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    private final AudioProgressTracker player;

    public VideoCompletionListener(AudioProgressTracker player, int kind) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (player.host != null) {
            player.host.finished = true;
        }
    }
}
