// Stand-in for the video-cache proxy's parsed client request.
package com.cyronor.libs.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class HttpRequest {
    public String uri;

    /** Reads the request head; uri is the request path without its leading slash. */
    public static HttpRequest read(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        HttpRequest request = new HttpRequest();
        String line = reader.readLine();
        String[] parts = line == null ? new String[0] : line.split(" ");
        request.uri = parts.length > 1 ? parts[1].substring(1) : "";
        while (line != null && !line.isEmpty()) {
            line = reader.readLine();
        }
        return request;
    }

    @Override
    public String toString() {
        return "HttpRequest{uri='" + uri + "'}";
    }
}
