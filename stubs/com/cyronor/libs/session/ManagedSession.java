// Stand-in for a renamed library internal: com.cyronor.libs.session.ManagedSession.
package com.cyronor.libs.session;

public class ManagedSession {
    public boolean ready;
    public boolean closed;

    public boolean isReady() {
        return ready && !closed;
    }

    public void close() {
        closed = true;
    }
}
