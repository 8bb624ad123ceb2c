// Stand-in for the ad SDK's tracking helper: fires tracking URLs with GET requests.
package com.cyronor.libs.utils;

import com.cyronor.libs.thread.MainThread;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public final class Tools {
    /** GETs each URL off the main thread; failures are ignored, as tracking is best effort. */
    public static void reportUrls(ArrayList<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : new ArrayList<>(urls)) {
            MainThread.execute(() -> {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.getResponseCode();
                    c.disconnect();
                } catch (Exception ignored) {
                }
            });
        }
    }
}
