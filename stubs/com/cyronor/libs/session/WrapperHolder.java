// Stand-in for a renamed library internal: com.cyronor.libs.session.WrapperHolder.
package com.cyronor.libs.session;

public class WrapperHolder {
    public ManagedSession session;
}
