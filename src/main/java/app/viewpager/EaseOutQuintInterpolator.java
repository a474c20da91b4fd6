/*
 * Maps animation progress t to (t-1)^5+1, which is fast at first and eases into 1.
 */
package app.viewpager;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out curve.
 */
public final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        // Shifting t by -1 keeps 0 at 0 and 1 at 1; t=0.5 gives 0.96875.
        t -= 1.f;
        return t * t * t * t * t + 1.f;
    }
}
