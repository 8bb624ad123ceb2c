// Stand-in for AndroidX ConstraintLayout's androidx.constraintlayout.core.state.Transition (its named-easing interpolator).
package androidx.constraintlayout.core.state;

public final class Transition {
    /** Eases the progress by the named curve; an unknown name is linear. */
    public static float d(float progress, String easing) {
        switch (easing) {
            case "accelerate":
                return progress * progress;
            case "decelerate":
                return 1 - (1 - progress) * (1 - progress);
            default:
                return progress;
        }
    }
}
