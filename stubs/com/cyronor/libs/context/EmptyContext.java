// Stand-in for the coroutine library's empty context.
package com.cyronor.libs.context;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
