// Stand-in for the HTTP client's per-call state: the call timeout, exited once.
package com.cyronor.libs.connection;

public final class CallTracker {
    public boolean timeoutExited;
    public final Timeout timeout = new Timeout();

    public static final class Timeout {
        public boolean exited;

        public boolean exit() {
            boolean was = exited;
            exited = true;
            return !was;
        }
    }
}
