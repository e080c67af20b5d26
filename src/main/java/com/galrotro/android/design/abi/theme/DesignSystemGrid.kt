/*
 * Splits a window width into equal columns and turns column counts into widths. The init block
 * works out one column width, which calculateSpanWidth reuses. The companion's composable invoke
 * copies the theme grid with a new column count and window width. It provides that copy through
 * LocalGrid and fixes the content box to the same width.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

data class DesignSystemGrid(
    val columnCount: Int,
    val horizontalGutter: Dp,
    val horizontalMargin: Dp,
    private val windowWidth: Dp,
) {
    private val columnWidth: Dp
    private val columnAndGutterWidth: Dp

    init {
        // Margins sit on both sides and gutters only between columns, e.g. width 360, margin 16,
        // gutter 8 and 4 columns give (360 - 32 - 24) / 4 = 76.
        columnWidth = (
            windowWidth - (horizontalMargin * 2) - (horizontalGutter * (columnCount - 1))
            ) / columnCount

        columnAndGutterWidth = columnWidth + horizontalGutter
    }

    fun calculateSpanWidth(columns: Int, spanMargin: Boolean = false): Dp {
        // N columns hold only N - 1 gutters, so one gutter is taken off, e.g. 2 columns of 76 with
        // gutter 8 give 84 * 2 - 8 = 160.
        val spanWidth = (
            (columnAndGutterWidth) * columns - horizontalGutter
            )
        return if (spanMargin) spanWidth + horizontalMargin else spanWidth
    }

    companion object {

        @Composable
        operator fun invoke(
            columnCount: Int,
            windowWidth: Dp,
            content: @Composable () -> Unit,
        ) {
            // retrieve the default values from the design system theme
            val defaultGrid = DesignSystemTheme.grid

            // build the grid from the theme defaults, overriding column count and window width
            val updatedGrid = remember(defaultGrid, columnCount, windowWidth) {
                // The keys rebuild the copy whenever the theme grid, column count or window width
                // changes.
                mutableStateOf(
                    defaultGrid.copy(
                        columnCount = columnCount,
                        windowWidth = windowWidth,
                    ),
                )
            }.value

            // push the grid into composition local
            CompositionLocalProvider(
                values = arrayOf(
                    LocalGrid provides updatedGrid,
                ),
            ) {
                // enforce the window width as the box width
                Box(Modifier.requiredWidth(windowWidth)) {
                    content()
                }
            }
        }
    }
}
