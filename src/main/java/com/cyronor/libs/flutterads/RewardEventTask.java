/*
 * Delivers one reward callback to Dart on the main thread as a map holding event, attempt_id and
 * any extras.
 */
package com.cyronor.libs.flutterads;

import java.util.HashMap;
import java.util.Map;

public final class RewardEventTask implements Runnable {
    public final RewardEventHandler handler;
    public final long requestId;
    public final String event;
    public final String attemptId;
    public final Map extras;

    public RewardEventTask(RewardEventHandler handler, long requestId, String event, String attemptId, Map extras) {
        this.handler = handler;
        this.requestId = requestId;
        this.event = event;
        this.attemptId = attemptId;
        this.extras = extras;
    }

    @Override
    public void run() {
        // Events from a superseded or destroyed load are dropped.
        if (requestId != handler.sessionCounter) return;
        // If no Dart listener is attached, the event is discarded, not queued.
        if (handler.sink == null) return;
        HashMap map = new HashMap();
        map.put("event", event);
        map.put("attempt_id", attemptId);
        if (extras != null) {
            // Extras are added last, so an extras key named event or attempt_id would replace that
            // value.
            map.putAll(extras);
        }
        handler.sink.success(map);
    }
}
