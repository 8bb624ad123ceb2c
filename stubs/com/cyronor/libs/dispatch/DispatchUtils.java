// Stand-in for the coroutine library's dispatch helper.
package com.cyronor.libs.dispatch;

import com.cyronor.libs.coroutines.Dispatcher;

public final class DispatchUtils {
    private DispatchUtils() {
    }

    public static void dispatch(Dispatcher dispatcher, BoundedDispatcher context, Runnable task) {
        dispatcher.dispatch(context, task);
    }
}
