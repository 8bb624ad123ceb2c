// Stand-in for the ad SDK's download record (holder.DownloadInfo is the same class; its key is id).
package com.cyronor.libs.download;

import com.cyronor.libs.report.TrackingUrls;

public class DownloadInfo {
    public String id;
    public String directory, url, fileName, authority, title, description;
    public TrackingUrls tracker;
}
