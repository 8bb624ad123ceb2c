// Stand-in for a renamed library internal: com.cyronor.libs.resources.ResourceReleaser, quiet closing.
package com.cyronor.libs.resources;

public final class ResourceReleaser {
    public static void release(Object resource) {
        if (resource instanceof AutoCloseable) {
            try {
                ((AutoCloseable) resource).close();
            } catch (Exception ignored) {
            }
        }
    }
}
