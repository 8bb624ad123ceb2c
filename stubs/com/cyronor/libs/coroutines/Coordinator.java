// Stand-in for the coroutine library's one-shot completion that TaskRunnable kind 6 completes.
package com.cyronor.libs.coroutines;

public interface Coordinator {
    void complete(Result result);
}
