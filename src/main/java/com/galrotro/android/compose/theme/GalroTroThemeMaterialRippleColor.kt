/*
 * Supplies the theme's ripple highlight color, read anew on each call.
 */
package com.galrotro.android.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object GalroTroThemeMaterialRippleColor : @Composable () -> Color {
    @Composable
    override fun invoke(): Color {
        return GalroTroTheme.colors.rippleHighlight
    }
}
