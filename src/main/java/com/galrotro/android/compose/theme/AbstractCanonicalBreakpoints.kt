package com.galrotro.android.compose.theme

import androidx.compose.ui.unit.Dp

/**
 * The upper bounds of the small, medium and large window widths.
 */
abstract class AbstractCanonicalBreakpoints {
    abstract val small: Dp
    abstract val medium: Dp
    abstract val large: Dp
}
