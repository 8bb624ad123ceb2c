// Stand-in for the scalable video view's size pair.
package com.cyronor.libs.api;

public final class ViewSize {
    public final int width;
    public final int height;

    public ViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
