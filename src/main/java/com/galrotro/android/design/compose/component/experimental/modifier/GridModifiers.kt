/*
 * Grid modifiers that read the theme's grid during composition, sizing width by column span or
 * padding by the grid's horizontal margin.
 */
package com.galrotro.android.design.compose.component.experimental.modifier

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import com.galrotro.android.design.abi.theme.DesignSystemTheme

fun Modifier.spanGrid(
    columns: Int,
    spanMargin: Boolean = false,
    intrinsicSize: IntrinsicSize = IntrinsicSize.Max,
): Modifier = composed {
    // The intrinsic width modifier is built but not part of the returned modifier.
    width(intrinsicSize)
    // The width comes from the theme grid for the given column count, with spanMargin passed
    // through unchanged.
    width(DesignSystemTheme.grid.calculateSpanWidth(columns, spanMargin))
}

fun Modifier.paddingHorizontalGridMargins(): Modifier = composed {
    // Starts from a bare Modifier because composed chains this result after the receiver, keeping
    // the caller's chain.
    Modifier.padding(
        horizontal = DesignSystemTheme.grid.horizontalMargin,
    )
}
