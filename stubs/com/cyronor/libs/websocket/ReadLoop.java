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

    /** Hands each chunk read to the listener until the peer closes. */
    public void loopReader() throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while (!failed && (n = streams.source.read(buf)) != -1) {
            listener.onMessage(this, java.util.Arrays.copyOf(buf, n));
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
