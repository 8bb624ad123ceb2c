// Stand-in for the ad SDK's video error callback: marks the player failed and ends the host's load as failed.
package com.cyronor.libs.video;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    private final AudioProgressTracker player;

    public VideoErrorListener(AudioProgressTracker player, int kind) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player.failed = true;
        player.presenter.hasError = true;
        if (player.host != null) {
            player.host.setLoadSuccess(false);
            player.host.finishLoad();
        }
        return true;
    }
}
