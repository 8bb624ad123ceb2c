// Working replacement for OkHttp's HttpUrl (redact).
package okhttp3;

import java.net.URI;

public final class HttpUrl {
    private final URI uri;

    public HttpUrl(String url) {
        this.uri = URI.create(url);
    }

    /** The URL without user info, query or fragment, as "scheme://host[:port]/path/...". */
    public String redact() {
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort()) + "/...";
    }
}
