/*
 * Builds a twelve-column design-system grid for a given window width, taking the gutter and margin
 * from the current theme dimensions.
 */
package com.galrotro.android.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.galrotro.android.design.abi.theme.DesignSystemGrid

/**
 * Theme dimensions are read inside invoke on each call.
 */
internal object GalroTroThemeGridFactory : @Composable (Dp) -> DesignSystemGrid {
    @Composable
    override fun invoke(
        width: Dp
    ): DesignSystemGrid = DesignSystemGrid(
        columnCount = 12,
        horizontalGutter = GalroTroTheme.dimensions.contentHorizontalSpacing,
        horizontalMargin = GalroTroTheme.dimensions.contentHorizontalMargin,
        windowWidth = width,
    )
}
