// Stand-in for the futures library's holder of a future's failure.
package com.cyronor.libs.worker;

public final class FailureHolder {
    public Throwable error;
}
