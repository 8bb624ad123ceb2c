// Stand-in for the ad renderer's host told when a view's animation is cleared.
package com.cyronor.libs.render;

public interface AnimationHost {
    void onAnimationCleared();
}
