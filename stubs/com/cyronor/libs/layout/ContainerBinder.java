// Stand-in for the ad SDK's binder of an ad view to the container it is shown in.
package com.cyronor.libs.layout;

import com.cyronor.libs.adwebview.AdView;

public final class ContainerBinder {
    public AdView view;
}
