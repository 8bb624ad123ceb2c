// Stand-in for the ad SDK's download notification helper (only its type is used).
package com.cyronor.libs.download;

public final class DownloadNotifier {
}
