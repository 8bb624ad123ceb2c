// Stand-in for a renamed library internal: com.cyronor.libs.scheduler.TaskScheduler, a pool with idle eviction.
package com.cyronor.libs.scheduler;

import java.util.ArrayDeque;

public class TaskScheduler {
    public final ArrayDeque<PendingTask> tasks = new ArrayDeque<>();
    public long timeout;
    public int maxReady;
    public boolean scheduled;

    public int activeCount(PendingTask task, long now) {
        return task.activeCalls;
    }
}
