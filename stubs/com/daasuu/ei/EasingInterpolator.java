// Replacement for com.daasuu:EasingInterpolator, which shinebutton calls and no registry serves:
// the quartic ease-out curve, 1 - (1 - t)^4.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    /**
     * The ease is ignored, unlike the library, which picks its curve by it.
     */
    public EasingInterpolator(Ease ease) {
    }

    @Override
    public float getInterpolation(float input) {
        float rest = 1f - input;
        return 1f - rest * rest * rest * rest;
    }
}
