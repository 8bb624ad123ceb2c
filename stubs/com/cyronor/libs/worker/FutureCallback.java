// Stand-in for the futures library's callback, told the outcome of a future by TaskRunnable kind 0.
package com.cyronor.libs.worker;

public interface FutureCallback {
    void onSuccess(Object value);

    void onFailure(Throwable cause);
}
