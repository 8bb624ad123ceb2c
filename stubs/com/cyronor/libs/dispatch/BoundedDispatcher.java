// Stand-in for the coroutine library's limited-parallelism dispatcher whose worker is TaskRunnable kind 8.
package com.cyronor.libs.dispatch;

import com.cyronor.libs.coroutines.Dispatcher;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class BoundedDispatcher {
    public static final AtomicIntegerFieldUpdater<BoundedDispatcher> counter =
            AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "running");

    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final Object lock = new Object();
    public Dispatcher dispatcher;
    volatile int running;

    public Runnable poll() {
        return queue.poll();
    }
}
