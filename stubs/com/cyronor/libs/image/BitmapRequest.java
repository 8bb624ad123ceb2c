// Stand-in for the image loader's request, whose target is told the loaded bitmap.
package com.cyronor.libs.image;

public final class BitmapRequest {
    public Object target;
}
