// Stand-in for the ad SDK's video preload listener, owned by the ad view it loads for.
package com.cyronor.libs.render;

import com.cyronor.libs.adwebview.AdView;

public final class PreloadListener {
    public AdView owner;
}
