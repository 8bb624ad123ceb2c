// Stand-in for the Octopus ad SDK's download dialog: its button runs the download task (TaskRunnable kind 10).
package com.octopus.ad.internal.activity;

import android.app.Activity;
import android.content.Context;

import com.cyronor.libs.download.DownloadInfo;
import com.cyronor.libs.download.DownloadNotifier;
import com.cyronor.libs.thread.MainThread;
import com.cyronor.libs.worker.TaskRunnable;

import java.util.HashMap;

public class DownloadDialogActivity extends Activity {
    public static DownloadNotifier m;
    /** Download id to "running". */
    public HashMap<String, Boolean> h = new HashMap<>();

    public void a(Context context, DownloadInfo info) {
        MainThread.execute(new TaskRunnable(10, this, info, false));
    }
}
