// Stand-in for the coroutine library's handler of uncaught task errors.
package com.cyronor.libs.coroutines;

import com.cyronor.libs.context.EmptyContext;

public final class ExceptionHandling {
    private ExceptionHandling() {
    }

    /** Hands the error to the current thread's uncaught-exception handler. */
    public static void handle(EmptyContext context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
