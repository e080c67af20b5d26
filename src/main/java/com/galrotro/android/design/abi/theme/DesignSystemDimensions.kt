/*
 * Groups horizontal and vertical margin and spacing sizes for content into one value.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.ui.unit.Dp

data class DesignSystemDimensions(
    val contentHorizontalMargin: Dp,

    val contentVerticalMargin: Dp,

    val contentHorizontalSpacing: Dp,

    val contentVerticalSpacing: Dp,
)
