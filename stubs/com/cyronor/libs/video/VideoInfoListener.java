// Stand-in for the ad SDK's video info callback: the first rendered frame is a successful load.
package com.cyronor.libs.video;

import android.media.MediaPlayer;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    private final AudioProgressTracker player;

    public VideoInfoListener(AudioProgressTracker player) {
        this.player = player;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && player.host != null) {
            player.host.setLoadSuccess(true);
            player.host.finishLoad();
        }
        return false;
    }
}
