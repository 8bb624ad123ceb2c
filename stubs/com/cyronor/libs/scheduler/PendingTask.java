// Stand-in for a renamed library internal: com.cyronor.libs.scheduler.PendingTask, a pooled resource (connection.HttpConnection is one).
package com.cyronor.libs.scheduler;

public class PendingTask {
    public long enqueuedAt;
    public Object resource;
    public int activeCalls;
}
