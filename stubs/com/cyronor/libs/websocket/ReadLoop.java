// Stand-in for the HTTP client's web socket: the upgrade check, its streams and the reader loop.
package com.cyronor.libs.websocket;

import com.cyronor.libs.connection.HttpExchange;
import com.cyronor.libs.connection.SocketStreams;
import com.cyronor.libs.http.ResourceReleaser;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Response;

public class ReadLoop {
    public interface Listener {
        void onOpen(ReadLoop socket, Response response);

        void onFailure(ReadLoop socket, Exception e, Response response);

        void onMessage(ReadLoop socket, byte[] data);
    }

    public final Listener listener;
    public String name;
    public SocketStreams streams;
    public boolean failed;

    public ReadLoop(Listener listener) {
        this.listener = listener;
    }

    /**
     * Checks only the 101 status and the exchange; OkHttp also checks the Connection and Upgrade
     * headers and Sec-WebSocket-Accept.
     */
    public void checkUpgrade(Response response, HttpExchange exchange) throws IOException {
        if (response.code() != 101) {
            throw new ProtocolException("Expected HTTP 101 response but was '" + response.code() + "'");
        }
        if (exchange == null) {
            throw new ProtocolException("Web Socket exchange missing: bad interceptor?");
        }
    }

    public void initStreams(String name, SocketStreams streams) throws IOException {
        this.name = name;
        this.streams = streams;
    }

    /** Hands the next chunk read to the listener; false once the peer has closed. */
    public boolean processNext() throws IOException {
        byte[] buf = new byte[8192];
        // Passes raw read chunks on, not parsed WebSocket frames as OkHttp does.
        int n = failed ? -1 : streams.source.read(buf);
        if (n == -1) {
            return false;
        }
        listener.onMessage(this, java.util.Arrays.copyOf(buf, n));
        return true;
    }

    /** Reads until the peer closes. */
    public void loopReader() throws IOException {
        while (processNext()) {
        }
        ResourceReleaser.closeQuietly(streams);
    }

    public void fail(Exception e, Response response) {
        if (failed) {
            return;
        }
        failed = true;
        ResourceReleaser.closeQuietly(streams);
        listener.onFailure(this, e, response);
    }
}
