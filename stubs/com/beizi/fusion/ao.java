// Stand-in for the Beizi ad SDK's ad object com.beizi.fusion.ao (its click hand-off).
package com.beizi.fusion;

import android.view.View;

public class ao {
    public View clickedView;

    public static void f(ao ad, View view) {
        ad.clickedView = view;
    }
}
