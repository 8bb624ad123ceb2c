// Stand-in for the ad SDK's event object handed to an EventListener.
package com.cyronor.libs.support;

public class Event {
}
