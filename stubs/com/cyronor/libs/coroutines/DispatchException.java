// Stand-in for the coroutine library's error thrown when a dispatcher fails.
package com.cyronor.libs.coroutines;

import com.cyronor.libs.dispatch.BoundedDispatcher;

public final class DispatchException extends RuntimeException {
    public DispatchException(Throwable cause, Dispatcher dispatcher, BoundedDispatcher context) {
        super("Dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
    }
}
