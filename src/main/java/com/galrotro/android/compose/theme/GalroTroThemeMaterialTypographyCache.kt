/*
 * Maps the theme's text styles onto Material's typography slots, so Material text defaults follow
 * the design system. The design system has fewer heading levels than Material, so some slots share
 * one style.
 */
package com.galrotro.android.compose.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable

/**
 * heading2 fills both h2 and h3 and heading4 fills both h5 and h6. The subtitles and the button
 * use the strong text variants.
 */
internal object GalroTroThemeMaterialTypographyCache : @Composable () -> Typography {
    @Composable
    override fun invoke(): Typography = Typography(
        h1 = GalroTroTheme.typography.heading1.textStyle,
        h2 = GalroTroTheme.typography.heading2.textStyle,
        h3 = GalroTroTheme.typography.heading2.textStyle,
        h4 = GalroTroTheme.typography.heading3.textStyle,
        h5 = GalroTroTheme.typography.heading4.textStyle,
        h6 = GalroTroTheme.typography.heading4.textStyle,
        subtitle1 = GalroTroTheme.typography.text1Strong.textStyle,
        subtitle2 = GalroTroTheme.typography.text3Strong.textStyle,
        body1 = GalroTroTheme.typography.text1.textStyle,
        body2 = GalroTroTheme.typography.text3.textStyle,
        button = GalroTroTheme.typography.text4Strong.textStyle,
        caption = GalroTroTheme.typography.text4.textStyle,
        overline = GalroTroTheme.typography.uppercase.textStyle,
    )
}
