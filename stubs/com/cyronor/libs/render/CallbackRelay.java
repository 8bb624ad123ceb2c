// Stand-in for the ad renderer's relay that carries a callback to the main thread.
package com.cyronor.libs.render;

public final class CallbackRelay {
    public Object payload;
}
