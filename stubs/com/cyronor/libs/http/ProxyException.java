// Stand-in for the video-cache proxy's error type.
package com.cyronor.libs.http;

public final class ProxyException extends Exception {
    public ProxyException(String message, Throwable cause) {
        super(message, cause);
    }
}
