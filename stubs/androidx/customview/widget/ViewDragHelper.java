// Stand-in for AndroidX CustomView's androidx.customview.widget.ViewDragHelper.
package androidx.customview.widget;

public final class ViewDragHelper {
    /** Nothing is captured or dragged by this stand-in, so no settling is in progress. */
    public boolean continueSettling(boolean deferCallbacks) {
        return false;
    }
}
