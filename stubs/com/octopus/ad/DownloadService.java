// Stand-in for the Octopus ad SDK's download service (plain: it downloads nothing).
package com.octopus.ad;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.cyronor.libs.download.DownloadInfo;

import java.util.HashMap;

public class DownloadService extends Service {
    /** Download id to "running". */
    public HashMap<String, Boolean> g = new HashMap<>();

    /** The SDK's start-or-cancel of a download; the stand-in only records the last request. */
    public DownloadInfo lastRequest;

    public void a(Context context, DownloadInfo info) {
        lastRequest = info;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
