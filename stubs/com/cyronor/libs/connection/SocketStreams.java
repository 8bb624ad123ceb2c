// Stand-in for the HTTP client's web-socket streams; closing them completes the exchange.
package com.cyronor.libs.connection;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

public final class SocketStreams implements Closeable {
    public final InputStream source;
    public final OutputStream sink;
    private final HttpExchange exchange;

    public SocketStreams(InputStream source, OutputStream sink, HttpExchange exchange) {
        this.source = source;
        this.sink = sink;
        this.exchange = exchange;
    }

    @Override
    public void close() {
        exchange.complete(-1L, true, true, null);
    }
}
