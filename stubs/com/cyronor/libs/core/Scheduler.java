// Stand-in for the ad SDK's scheduler of periodic ad tasks: it queues them for its runner.
package com.cyronor.libs.core;

import com.cyronor.libs.fetch.ImpressionTask;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class Scheduler {
    private static final Scheduler INSTANCE = new Scheduler();
    public final ConcurrentLinkedQueue<ImpressionTask> queue = new ConcurrentLinkedQueue<>();

    public static Scheduler getInstance() {
        return INSTANCE;
    }

    public void enqueue(ImpressionTask task) {
        queue.add(task);
    }
}
