// Working replacement for OkHttp's Response: its code, body stream and the exchange that made it.
package okhttp3;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class Response implements Closeable {
    private final int code;
    private final InputStream body;
    /** The connection-level exchange, read through the library's internal access. */
    public Object exchange;

    public Response(int code, InputStream body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    @Override
    public void close() throws IOException {
        if (body != null) {
            body.close();
        }
    }
}
