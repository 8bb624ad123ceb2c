// Stand-in for the ad SDK's privacy settings the app hands in; by default it allows.
package com.cyronor.libs.api;

public class PrivacyController {
    public boolean isCanUsePhoneState() {
        return true;
    }
}
