/*
 * Supplies a ripple theme whose color comes from a composable lambda, read at each call, and whose
 * alpha values are fixed for every interaction state.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.galrotro.android.compose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

public class StandardRippleTheme(public val provideContentColor: @Composable () -> Color) : RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        return provideContentColor()
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // Arguments follow RippleAlpha's order of dragged, focused, hovered, then pressed, so
        // swapping two lines swaps their alphas.
        return RippleAlpha(
            /*DRAGGED_ALPHA*/ 0.12f,
            /*FOCUSED_ALPHA*/ 0.16f,
            /*HOVERED_ALPHA*/ 0.06f,
            /*PRESSED_ALPHA*/ 0.16f
        )
    }
}
