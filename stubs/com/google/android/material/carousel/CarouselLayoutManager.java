// Stand-in for Material's com.google.android.material.carousel.CarouselLayoutManager.
package com.google.android.material.carousel;

import android.view.View;

/**
 * Not a RecyclerView.LayoutManager, unlike Material's.
 */
public class CarouselLayoutManager {
    public View recyclerView;

    public void requestLayout() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }
}
