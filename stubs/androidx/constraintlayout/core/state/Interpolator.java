// Stand-in for AndroidX ConstraintLayout's androidx.constraintlayout.core.state.Interpolator.
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float progress);
}
