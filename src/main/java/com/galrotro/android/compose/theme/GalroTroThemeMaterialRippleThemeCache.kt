/*
 * Builds a StandardRippleTheme whose content color comes from the theme's ripple highlight.
 */
package com.galrotro.android.compose.theme

import androidx.compose.runtime.Composable

internal object GalroTroThemeMaterialRippleThemeCache : @Composable () -> StandardRippleTheme {
    @Composable
    override fun invoke(): StandardRippleTheme = StandardRippleTheme(
        provideContentColor = GalroTroThemeMaterialRippleColor
    )
}
