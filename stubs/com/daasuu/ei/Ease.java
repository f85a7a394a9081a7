// Replacement for com.daasuu:EasingInterpolator, which shinebutton calls and no registry serves:
// only the ease that shinebutton names.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
