package com.galrotro.android.design.abi.theme

import androidx.compose.ui.graphics.Color

/**
 * The design system's colours by role, from the theme's sgColor* attributes, and its palette.
 */
data class DesignSystemColors(
    val textPrimary: Color,
    val textPrimaryAlt: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textCritical: Color,
    val textWarning: Color,
    val textSuccess: Color,
    val textSpecial: Color,
    val textMoney: Color,
    val textLink: Color,
    val textLinkHover: Color,
    val textLinkSelected: Color,
    val textDisabled: Color,

    val backgroundPrimary: Color,
    val backgroundPrimaryAlt: Color,
    val backgroundSecondary: Color,
    val backgroundTertiary: Color,
    val backgroundCritical: Color,
    val backgroundWarning: Color,
    val backgroundSuccess: Color,
    val backgroundDestructive: Color,
    val backgroundButtonPrimary: Color,
    val backgroundButtonPrimaryHover: Color,
    val backgroundButtonSecondary: Color,
    val backgroundButtonSecondaryHover: Color,
    val backgroundTooltip: Color,
    val backgroundOverlay: Color,
    val backgroundDisabled: Color,

    val divider: Color,

    val iconPrimary: Color,
    val iconPrimaryHover: Color,
    val iconPrimaryAlt: Color,
    val iconPrimaryAltHover: Color,
    val iconSecondary: Color,
    val iconTertiary: Color,
    val iconCritical: Color,
    val iconSuccess: Color,
    val iconWarning: Color,
    val iconSpecial: Color,
    val iconSpecialHover: Color,
    val iconDisabled: Color,

    val borderPrimary: Color,
    val borderPrimaryHover: Color,
    val borderPrimaryPressed: Color,
    val borderPrimarySelected: Color,
    val borderSecondary: Color,
    val borderCritical: Color,

    val rippleHighlight: Color,

    val palette: DesignSystemPaletteColors,
)
