// Stand-in for AndroidX Activity's androidx.activity.ComponentDialog.
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class ComponentDialog extends Dialog {
    public ComponentDialog(Context context) {
        super(context);
    }

    /** The back press falls back to the platform dialog's handling. */
    public static void b(ComponentDialog dialog) {
        dialog.onBackPressed();
    }
}
