// Stand-in for the HTTP client's connection: a socket with its streams.
package com.cyronor.libs.connection;

import com.cyronor.libs.scheduler.PendingTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class HttpConnection extends PendingTask {
    public final Socket socket;
    public final InputStream source;
    public final OutputStream sink;
    public boolean noNewExchanges;

    public HttpConnection(Socket socket) throws IOException {
        this.socket = socket;
        this.resource = socket;
        this.source = socket.getInputStream();
        this.sink = socket.getOutputStream();
    }

    /** Keeps the connection from carrying further HTTP exchanges. */
    public void noNewExchanges() {
        noNewExchanges = true;
    }
}
