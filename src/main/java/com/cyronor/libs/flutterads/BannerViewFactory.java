/*
 * Builds a PlatformBannerView for each banner platform view that Dart creates, decoding creation
 * parameters with StandardMessageCodec and passing on the messenger and the activity attached at
 * creation time.
 */
package com.cyronor.libs.flutterads;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public final class BannerViewFactory extends PlatformViewFactory {
    public final BinaryMessenger messenger;
    public final ActivitySupplier supplier;

    public BannerViewFactory(BinaryMessenger messenger, ActivitySupplier supplier) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
        this.supplier = supplier;
    }

    @Override
    public PlatformView create(Context context, int id, Object args) {
        Activity activity = supplier.plugin.activity;
        return new PlatformBannerView(activity,
                context,
                messenger,
                id,
                args instanceof Map ? (Map) args : null);
    }
}
