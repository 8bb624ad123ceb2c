// Stand-in for the local video-cache proxy that TaskRunnable kinds 1 and 17 and its accept loop use.
package com.cyronor.libs.proxy;

import com.cyronor.libs.http.HttpRequest;
import com.cyronor.libs.http.ProxyException;
import com.cyronor.libs.utils.Tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProxyServer {
    public Object serverSocket;
    public Object executor;
    public String cacheKey;
    private final AtomicInteger openCount = new AtomicInteger();

    /** Only http(s) URLs go through the proxy. */
    public boolean isIgnored(String url) {
        return url == null || !url.startsWith("http");
    }

    public String getProxyUrl(String url) {
        cacheKey = url;
        return "http://127.0.0.1:" + ((ServerSocket) serverSocket).getLocalPort() + "/" + Tools.encode(url);
    }

    public Source getDataSource(String url) {
        return new Source(url);
    }

    public int getOpenCount() {
        return openCount.get();
    }

    public static void closeSocket(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /** Streams one origin URL to a client socket. */
    public final class Source {
        private final String url;

        Source(String url) {
            this.url = url;
        }

        /**
         * Ignores the request and reads the whole origin on every call, writing a bare 200 status
         * line with no headers; the real proxy serves from its disk cache and answers range
         * requests with partial content.
         */
        public void processRequest(HttpRequest request, Socket socket) throws ProxyException, IOException {
            openCount.incrementAndGet();
            try {
                InputStream in;
                try {
                    in = new URL(url).openStream();
                } catch (IOException e) {
                    throw new ProxyException("Error opening " + url, e);
                }
                try (InputStream body = in) {
                    OutputStream out = socket.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    byte[] buffer = new byte[8192];
                    for (int n; (n = body.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    out.flush();
                }
            } finally {
                openCount.decrementAndGet();
            }
        }
    }
}
