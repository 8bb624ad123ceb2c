// Stand-in for a renamed library internal: com.cyronor.libs.queue.QueueRunner, a task queue.
package com.cyronor.libs.queue;

import java.util.ArrayList;

public class QueueRunner {
    public final ArrayList<Object> queue = new ArrayList<>();
    public Object pending;
}
