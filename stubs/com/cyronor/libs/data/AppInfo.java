// Stand-in for the ad SDK's advertised app details.
package com.cyronor.libs.data;

public final class AppInfo {
    public String version;
}
