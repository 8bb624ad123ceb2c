// Stands in for the share plugin's renamed result holder: a Flutter result answered at most once.
package com.cyronor.libs.share;

import io.flutter.plugin.common.MethodChannel;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareResultTracker {
    public final AtomicBoolean completed = new AtomicBoolean(false);
    public MethodChannel.Result pendingResult;
}
