// Stand-in for the Beizi ad SDK's view callback com.beizi.fusion.bd.
package com.beizi.fusion;

import android.view.View;

public interface bd {
    void a(View view);
}
