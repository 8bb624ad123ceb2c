// Stand-in for AndroidX Fragment's androidx.fragment.app.Fragment (its view-state restore step).
package androidx.fragment.app;

import android.os.Bundle;

public class Fragment {
    public Bundle savedViewRegistryState;

    /** The saved view state is handed over once, then dropped. */
    public static void a(Fragment fragment) {
        fragment.savedViewRegistryState = null;
    }
}
