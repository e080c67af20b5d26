package com.galrotro.android.compose.theme

import android.content.res.Resources
import androidx.annotation.DimenRes
import androidx.compose.ui.unit.Dp

/**
 * The breakpoint widths kept as dimension resources, shared with the view-based screens.
 */
internal object SgLegacyCommonDimens {
    fun smallBreakpoint(res: Resources): LegacyDimen = LegacyDimen(res, R.dimen.sg_breakpoint_small)

    fun mediumBreakpoint(res: Resources): LegacyDimen = LegacyDimen(res, R.dimen.sg_breakpoint_medium)

    class LegacyDimen(private val res: Resources, @DimenRes private val id: Int) {
        fun toDp(): Dp = Dp(res.getDimension(id) / res.displayMetrics.density)
    }
}
