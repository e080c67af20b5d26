package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Builds a theme's column grid for a window width; the result is provided through [LocalGrid].
 */
fun interface DesignSystemGridFactory {
    @Composable
    fun configureGrid(windowWidth: Dp): DesignSystemGrid
}
