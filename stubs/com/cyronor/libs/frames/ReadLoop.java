// Stand-in for a renamed library internal: com.cyronor.libs.frames.ReadLoop, a frame queue.
package com.cyronor.libs.frames;

import java.io.IOException;
import java.util.ArrayDeque;

public class ReadLoop {
    public final ArrayDeque<Runnable> frames = new ArrayDeque<>();
    public Exception failure;

    /** Handles the next queued frame; false when none is left. */
    public boolean processNext() throws IOException {
        Runnable frame = frames.poll();
        if (frame == null) {
            return false;
        }
        frame.run();
        return true;
    }

    public void fail(Exception e, Object response) {
        failure = e;
    }
}
