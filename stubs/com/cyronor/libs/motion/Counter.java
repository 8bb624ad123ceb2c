// Stands in for the motion library's renamed sample counter.
package com.cyronor.libs.motion;

public final class Counter {
    public int count;

    public Counter(int count) {
        this.count = count;
    }
}
