// Stand-in for the audio_service Flutter plugin's com.ryanheise.audioservice.AudioService (its notification).
package com.ryanheise.audioservice;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AudioService extends Service {
    /** Whether the notification was created. */
    public boolean m;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Builds the playback notification. */
    public Notification b() {
        return new Notification.Builder(this, "audio_service").setSmallIcon(android.R.drawable.ic_media_play).build();
    }
}
