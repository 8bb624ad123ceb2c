// Stand-in for Flutter's io.flutter.plugin.platform.PlatformViewsController and its view registry: views are made in memory.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class PlatformViewsController {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();
    private Activity activity;

    /** The registry role (PlatformViewRegistry.registerViewFactory). */
    public boolean registerViewFactory(String viewType, PlatformViewFactory factory) {
        if (factories.containsKey(viewType)) {
            return false;
        }
        factories.put(viewType, factory);
        return true;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    /** Dart side: creates a view of a registered type and shows it in the attached activity. */
    public PlatformView createView(String viewType, int id, Object args) {
        PlatformViewFactory factory = factories.get(viewType);
        if (factory == null || activity == null || views.containsKey(id)) {
            throw new IllegalStateException("Cannot create platform view " + viewType + " #" + id);
        }
        PlatformView view = factory.create(activity, id, args);
        views.put(id, view);
        activity.addContentView(view.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Dart side: disposes a view and takes it off the screen. */
    public void disposeView(int id) {
        PlatformView view = views.remove(id);
        if (view != null) {
            view.dispose();
            ViewGroup parent = (ViewGroup) view.getView().getParent();
            if (parent != null) {
                parent.removeView(view.getView());
            }
        }
    }

    /** Disposes every view and forgets the activity (the engine's detach). */
    public static void b(PlatformViewsController controller) {
        for (Integer id : new java.util.ArrayList<>(controller.views.keySet())) {
            controller.disposeView(id);
        }
        controller.activity = null;
    }
}
