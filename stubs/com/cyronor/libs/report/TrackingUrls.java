// Stand-in for the ad SDK's download tracking URLs.
package com.cyronor.libs.report;

import java.util.List;

public final class TrackingUrls {
    public List<String> installUrls;
    public List<String> downloadUrls;
}
