/*
 * Wraps Material's ModalBottomSheetLayout so callers pass only the sheet state, the sheet content
 * and the screen content shown behind the sheet. The sheet content receives a modifier with
 * status-bar and IME padding. That padding only takes effect if the caller applies the modifier to
 * its own root. The sheet gets the theme's primary background colour. Its shape comes from a
 * private helper that turns per-corner Dp sizes into CornerSize values plus an offset.
 */
package com.galrotro.android.design.compose.component.bottomsheet

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.R

/**
 * A DesignSystem wrapper around [ModalBottomSheetLayout]. This will apply system bar and colour theme
 * configurations to the bottom sheet
 */
@Composable
fun DesignSystemModalBottomSheetLayout(
    sheetState: ModalBottomSheetState,
    sheetContent: @Composable ((contentModifier: Modifier) -> Unit),
    content: @Composable (() -> Unit) = {},
) {
    // The shape offset has x zero and y equal to the status bar's top inset in pixels for the
    // current density. For example, a 24.dp inset at density 2.75 gives Offset(0f, 66f). Only the
    // top corners take the large-component corner size; the bottom corners default to 0.dp.
    ModalBottomSheetLayout(
        sheetContent = {
            sheetContent(
                Modifier
                    .statusBarsPadding()
                    .imePadding()
            )
        },
        sheetState = sheetState,
        sheetShape = roundedCornerShapeWithOffset(
            offset = Offset(x = 0f, y = WindowInsets.statusBars.getTop(LocalDensity.current).toFloat()),
            topStart = dimensionResource(id = R.dimen.sg_shape_large_component_corner_size),
            topEnd = dimensionResource(id = R.dimen.sg_shape_large_component_corner_size)
        ),
        sheetBackgroundColor = DesignSystemTheme.colors.backgroundPrimary,
        content = content,
    )
}

// Builds a RoundedCornerShapeWithOffset from per-corner Dp sizes
@Stable
private fun roundedCornerShapeWithOffset(
    offset: Offset,
    topStart: Dp = 0.dp,
    topEnd: Dp = 0.dp,
    bottomEnd: Dp = 0.dp,
    bottomStart: Dp = 0.dp,
) = RoundedCornerShapeWithOffset(
    offset,
    CornerSize(topStart),
    CornerSize(topEnd),
    CornerSize(bottomEnd),
    CornerSize(bottomStart)
)
