// Stand-in for the Octopus ad SDK's download dialog: its button runs the download task (TaskRunnable kind 10).
package com.octopus.ad.internal.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;

import com.cyronor.libs.download.DownloadInfo;
import com.cyronor.libs.download.DownloadNotifier;
import com.cyronor.libs.thread.MainThread;
import com.cyronor.libs.worker.TaskRunnable;
import com.octopus.ad.widget.FlickerProgressBar;

import java.util.HashMap;

public class DownloadDialogActivity extends Activity {
    public static DownloadNotifier m;
    /** Download id to "running". */
    public HashMap<String, Boolean> h = new HashMap<>();
    /** DownloadManager id to download id. */
    public HashMap<Long, String> i_3 = new HashMap<>();
    /** Whether a download runs, and its DownloadManager id. */
    public boolean l;
    public long a;
    public DownloadManager c_3;
    public FlickerProgressBar f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c_3 = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        f = new FlickerProgressBar(this);
        setContentView(f);
    }

    /** Cancels a download. */
    public void c(long id) {
        c_3.remove(id);
    }

    public void a(Context context, DownloadInfo info) {
        MainThread.execute(new TaskRunnable(10, this, info, false));
    }
}
