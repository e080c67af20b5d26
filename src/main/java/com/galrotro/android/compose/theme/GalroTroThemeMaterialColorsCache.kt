/*
 * Maps the theme palette onto a light Material color set, so Material components follow the brand.
 * Black is primary, the brand color is secondary, surfaces are white and errors are dark red, with
 * contrasting on-colors.
 */
package com.galrotro.android.compose.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable

/**
 * No field holds a result; each invoke builds a new Colors from the current palette.
 */
internal object GalroTroThemeMaterialColorsCache : @Composable () -> Colors {
    @Composable
    override fun invoke(): Colors = Colors(
        primary = GalroTroTheme.colors.palette.black,
        primaryVariant = GalroTroTheme.colors.palette.grayDark,
        secondary = GalroTroTheme.colors.palette.brandPrimary,
        secondaryVariant = GalroTroTheme.colors.palette.brandPrimaryDark,
        background = GalroTroTheme.colors.palette.white,
        surface = GalroTroTheme.colors.palette.white,
        error = GalroTroTheme.colors.palette.redDark,
        onPrimary = GalroTroTheme.colors.palette.white,
        onSecondary = GalroTroTheme.colors.palette.white,
        onBackground = GalroTroTheme.colors.palette.black,
        onSurface = GalroTroTheme.colors.palette.black,
        onError = GalroTroTheme.colors.palette.white,
        isLight = true
    )
}
