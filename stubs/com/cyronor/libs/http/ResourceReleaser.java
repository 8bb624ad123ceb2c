// Stand-in for the HTTP client's close-quietly helper.
package com.cyronor.libs.http;

import java.io.Closeable;

public final class ResourceReleaser {
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            // Swallows runtime exceptions too, which the HTTP client rethrows.
            c.close();
        } catch (Exception ignored) {
        }
    }

    public static void release(Object resource) {
        if (resource instanceof Closeable) {
            closeQuietly((Closeable) resource);
        }
    }
}
