// Stand-in for a renamed library internal: com.cyronor.libs.connectivity.EventSinkHolder, a connectivity stream.
package com.cyronor.libs.connectivity;

import io.flutter.plugin.common.EventChannel;

public class EventSinkHolder {
    public Source source;
    public EventChannel.EventSink sink;

    public static class Source {
        public Object manager;
    }
}
