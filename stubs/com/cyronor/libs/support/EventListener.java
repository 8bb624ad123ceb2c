// Stand-in for the ad SDK's event listener.
package com.cyronor.libs.support;

public interface EventListener {
    void onEvent(Event event);
}
