// Stand-in for a renamed library internal: com.cyronor.libs.task.TaskEntry, a queued task.
package com.cyronor.libs.task;

public class TaskEntry {
    public Runnable task;
}
