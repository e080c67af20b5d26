/*
 * Groups the palette colours into families, each with a dark shade, a base and lighter variants,
 * plus social brand and map marker colours. As a data class its equality and copy cover only the
 * constructor colours, so two palettes with the same constructor values compare equal. The only
 * derived value is blackAlpha32; it is computed from black on each read.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.ui.graphics.Color

/**
 * The design system's palette colours, from the sg_* colour resources.
 */
data class DesignSystemPaletteColors(
    val brandPrimaryDark: Color,
    val brandPrimary: Color,
    val brandPrimaryLight56: Color,
    val brandPrimaryLight24: Color,
    val brandPrimaryLight08: Color,
    val brandSecondaryDark: Color,
    val brandSecondary: Color,

    val black: Color,
    val grayDark: Color,
    val grayMidtone: Color,
    val grayLight: Color,
    val silverDark: Color,
    val silverLight: Color,
    val white: Color,

    val gatoradeDark: Color,
    val gatorade: Color,
    val gatoradeLight56: Color,
    val gatoradeLight24: Color,
    val gatoradeLight08: Color,

    val orangeDark: Color,
    val orange: Color,
    val orangeLight56: Color,
    val orangeLight24: Color,
    val orangeLight08: Color,

    val redDark: Color,
    val red: Color,
    val redLight56: Color,
    val redLight24: Color,
    val redLight08: Color,

    val blueDark: Color,
    val blue: Color,
    val blueLight56: Color,
    val blueLight24: Color,
    val blueLight08: Color,

    val mintDark: Color,
    val mint: Color,
    val mintLight56: Color,
    val mintLight24: Color,
    val mintLight08: Color,

    val purpleDark: Color,
    val purple: Color,
    val purpleLight56: Color,
    val purpleLight24: Color,
    val purpleLight08: Color,

    val yellowDark: Color,
    val yellow: Color,
    val yellowLight56: Color,
    val yellowLight24: Color,
    val yellowLight08: Color,

    val goldDark: Color,
    val gold: Color,
    val goldLight56: Color,
    val goldLight24: Color,
    val goldLight08: Color,

    val socialLyft: Color,
    val socialSpotify: Color,
    val socialSpotifyLogo: Color,
    val socialFacebook: Color,
    val socialTwitter: Color,
    val socialSnapchat: Color,

    val mapAmazing: Color,
    val mapGreat: Color,
    val mapGood: Color,
    val mapOkay: Color,
    val mapModerate: Color,
    val mapDeluxe: Color,
    val mapPremium: Color,
    val mapNoDealScore: Color,
    val mapPackage: Color,
    val mapPackageHighlighted: Color,
    val mapPrime: Color,
    val mapPrimeHighlighted: Color,
    val mapBest: Color,
    val mapExpired: Color,
    val mapExpiredHighlighted: Color,
) {
    // Computed on every read and declared in the body, so it follows black and stays out of
    // equals, hashCode, copy and toString. Color.copy replaces the alpha rather than scaling it:
    // an opaque black gives the same RGB at 0.32, and a black already at alpha 0.5 also gives
    // 0.32, not 0.16.
    val blackAlpha32: Color get() = black.copy(alpha = 0.32f)
}
