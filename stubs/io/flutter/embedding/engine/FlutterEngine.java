// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine: no Dart VM, only the in-memory messenger, plugins and platform views.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewsController;

public final class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewsController platformViewsController = new PlatformViewsController();
    private final PluginRegistry plugins;

    /**
     * Flutter's real constructor loads the native Flutter library and attaches to it; this stub
     * only wires up the executor, platform views and plugin registry.
     */
    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(dartExecutor, platformViewsController));
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public void attachToActivity(Activity activity) {
        platformViewsController.attach(activity);
        plugins.attachToActivity(activity);
    }

    public void detachFromActivity() {
        plugins.detachFromActivity();
        PlatformViewsController.b(platformViewsController);
    }

    /** Detaches from the activity, then every plugin from the engine. */
    public void destroy() {
        detachFromActivity();
        plugins.removeAll();
    }
}
