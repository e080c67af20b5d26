/*
 * Gives the theme fixed dimensions: 20 dp margins around content and 8 dp spacing between content
 * items, in both directions.
 */
package com.galrotro.android.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemDimensions

/**
 * Each call builds a new DesignSystemDimensions, and no instance is kept between calls.
 */
internal val GalroTroThemeDimensionsCache: @Composable () -> DesignSystemDimensions = {
    DesignSystemDimensions(
        contentHorizontalMargin = 20.dp,
        contentVerticalMargin = 20.dp,
        contentHorizontalSpacing = 8.dp,
        contentVerticalSpacing = 8.dp
    )
}
