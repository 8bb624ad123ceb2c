// Stand-in for the ad SDK's process-wide download state.
package com.cyronor.libs.download;

import android.content.Context;

public final class DownloadState {
    private static final DownloadState INSTANCE = new DownloadState();
    public volatile boolean downloading;

    public static DownloadState get(Context context) {
        return INSTANCE;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}
