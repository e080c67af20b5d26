/*
 * Padding modifiers that read spacing and margin sizes from the theme's dimensions during
 * composition, applied horizontally, vertically or on both axes.
 */
package com.galrotro.android.design.compose.component.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import com.galrotro.android.design.abi.theme.DesignSystemTheme

fun Modifier.paddingHorizontalContent(): Modifier = composed {
    // A fresh Modifier is used because composed places this result after the receiver.
    Modifier.padding(
        horizontal = DesignSystemTheme.dimensions.contentHorizontalSpacing,
    )
}

fun Modifier.paddingVerticalContent(): Modifier = composed {
    Modifier.padding(
        vertical = DesignSystemTheme.dimensions.contentVerticalSpacing,
    )
}

/**
 * Both axes are padded in one call, each with its own margin value.
 */
fun Modifier.paddingMargins(): Modifier = composed {
    Modifier.padding(
        horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
        vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
    )
}

fun Modifier.paddingHorizontalMargins(): Modifier = composed {
    Modifier.padding(
        horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
    )
}

/**
 * Vertical counterpart of paddingHorizontalMargins, so left and right get no padding.
 */
fun Modifier.paddingVerticalMargins(): Modifier = composed {
    Modifier.padding(
        vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
    )
}
