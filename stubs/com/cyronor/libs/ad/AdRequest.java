// Stand-in for the ad SDK's request reporting; the unused-ad report is only logged here.
package com.cyronor.libs.ad;

import android.util.Log;

import com.cyronor.libs.response.AdResponse;

public final class AdRequest {
    public static void sendReport(AdResponse response) {
        Log.d("AdRequest", "unused ad " + (response == null ? null : response.slotId));
    }
}
