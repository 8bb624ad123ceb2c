// Stand-in for the video-cache proxy's answer to its own liveness ping.
package com.cyronor.libs.cache;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class PingHandler {
    private PingHandler() {
    }

    public static void respondPing(Socket socket) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write("HTTP/1.1 200 OK\r\n\r\nping ok".getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
