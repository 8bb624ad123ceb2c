// Stand-in for the futures library's base future, whose result field TaskRunnable kind 0 reads.
package com.cyronor.libs.worker;

import java.util.concurrent.Future;

public abstract class FutureBase implements Future<Object> {
    public volatile Object result;
}
