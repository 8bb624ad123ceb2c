// Stand-in for the coroutine library's dispatcher that a BoundedDispatcher runs its tasks on.
package com.cyronor.libs.coroutines;

import com.cyronor.libs.dispatch.BoundedDispatcher;

public interface Dispatcher {
    boolean isDispatchNeeded(BoundedDispatcher context);

    void dispatch(BoundedDispatcher context, Runnable task);
}
