package com.galrotro.android.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemDimensions

/**
 * Unlike the colors, these are constant dp values, read from no theme or resource.
 */
internal val GalroTroThemeDimensionsCache: @Composable () -> DesignSystemDimensions = {
    DesignSystemDimensions(
        screenPadding = 20.dp,
        contentPadding = 20.dp,
        smallPadding = 8.dp,
        minTapDimension = 8.dp
    )
}
