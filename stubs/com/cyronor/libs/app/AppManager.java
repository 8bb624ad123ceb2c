// Stand-in for the ad SDK's global app settings.
package com.cyronor.libs.app;

import com.cyronor.libs.api.PrivacyController;

public final class AppManager {
    public static PrivacyController privacyController;
}
