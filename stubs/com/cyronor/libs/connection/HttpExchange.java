// Stand-in for the HTTP client's exchange: one request/response on a connection.
package com.cyronor.libs.connection;

import java.io.IOException;

public final class HttpExchange {
    public interface Codec {
        HttpConnection connection();
    }

    public final CallTracker tracker;
    public final Codec codec;
    public boolean completed;
    public IOException failure;

    public HttpExchange(CallTracker tracker, Codec codec) {
        this.tracker = tracker;
        this.codec = codec;
    }

    /**
     * The byte count and done flags are ignored here; the HTTP client passes them on to its call.
     */
    public void complete(long bytesRead, boolean responseDone, boolean requestDone, IOException e) {
        completed = true;
        failure = e;
    }
}
