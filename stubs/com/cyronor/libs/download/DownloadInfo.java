// Stand-in for the ad SDK's download record (holder.DownloadInfo is the same class; its key is id).
package com.cyronor.libs.download;

public class DownloadInfo {
    public String id;
}
