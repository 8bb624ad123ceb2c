// Stand-in for the ad SDK's tracking helper: fires tracking URLs with GET requests.
package com.cyronor.libs.utils;

import com.cyronor.libs.thread.MainThread;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

    public static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    public static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** POSTs the body as JSON, on the calling thread. */
    public static void send(String url, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        c.getResponseCode();
        c.disconnect();
    }
}
