/*
 * Paints a translucent column grid over composed content so layouts can be checked against the
 * theme grid. DebugGridContentWrapper puts the content first and then DebugGridOverlay in the same
 * Box, so the overlay draws on top. The overlay reads the theme grid and lays out a single row of
 * DebugBox canvases: a margin, alternating spans and gutters, a final span, and a closing margin.
 * Each DebugBox tints its area at 10% alpha. When measurements are on, it also draws dashed
 * guides, its width in px and dp, and its height in px.
 */
package com.galrotro.android.design.compose.component.experimental

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview
import kotlin.math.roundToInt

/**
 * Debug Grid Overlay to help you layout your design.
 *
 * Always wrap your content in [DebugGridContentWrapper]:
 *
 * Example:
 * ```
 * DebugGridContentWrapper(showMeasurements = true) {
 *     SGCard(
 *         modifier = Modifier
 *             .fillMaxWidth(),
 *         onClick = {
 *         },
 *     ) {
 *         Text(
 *             text = toString(),
 *         )
 *     }
 * }
 * ```
 */
@Composable
public fun DebugGridOverlay(
    showMeasurements: Boolean = true,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val grid = DesignSystemTheme.grid
        // Width of a one-column span, shared by every span box in the row.
        val spanWidth = grid.calculateSpanWidth(columns = 1)
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The leading margin box uses the theme's horizontal margin, tinted cyan to set it
            // apart from spans.
            DebugBox(
                showMeasurements = showMeasurements,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(grid.horizontalMargin),
                background = Color.Cyan,
            )
            // Emits columnCount - 1 span/gutter pairs and then a lone span, so gutters fall only
            // between spans. With 4 columns that gives 4 spans and 3 gutters. With a count of 1,
            // repeat(0) emits nothing and only the final span remains.
            repeat(grid.columnCount - 1) {
                DebugBox(
                    showMeasurements = showMeasurements,
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(spanWidth),
                    background = Color.Blue,
                )

                // Gutters never show measurements, whatever showMeasurements is.
                DebugBox(
                    showMeasurements = false,
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(grid.horizontalGutter),
                    background = Color.Magenta,
                )
            }

            DebugBox(
                showMeasurements = showMeasurements,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(spanWidth),
                background = Color.Blue,
            )

            // The trailing margin mirrors the leading one, so the row is symmetric.
            DebugBox(
                showMeasurements = showMeasurements,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(grid.horizontalMargin),
                background = Color.Cyan,
            )
        }
    }
}

@Composable
public fun DebugBox(
    showMeasurements: Boolean,
    modifier: Modifier,
    background: Color,
) {
    // Density is read during composition because the draw lambda cannot read CompositionLocals. It
    // converts the pixel width to dp below.
    val density = LocalDensity.current.density
    Canvas(
        modifier = modifier,
    ) {
        // With no size given, the rect fills the whole canvas. The 0.1 alpha keeps the content
        // underneath visible.
        drawRect(
            color = background,
            alpha = 0.1f,
        )

        if (showMeasurements) {
            // Left edge guide. The dash pattern has one 10 px entry per 20 px of height plus one,
            // so a 200 px tall box gets 11 entries.
            drawLine(
                color = Color.Black,
                start = Offset(
                    x = 0F,
                    y = 0f,
                ),
                end = Offset(
                    x = 0f,
                    y = size.height,
                ),
                pathEffect = PathEffect.dashPathEffect(FloatArray(size.height.toInt() / 20 + 1) { 10f }),
                alpha = 0.25f,
            )

            // Right edge guide, same pattern as the left edge but at x = size.width.
            drawLine(
                color = Color.Black,
                start = Offset(
                    x = size.width,
                    y = 0f,
                ),
                end = Offset(
                    x = size.width,
                    y = size.height,
                ),
                pathEffect = PathEffect.dashPathEffect(FloatArray(size.height.toInt() / 20 + 1) { 10f }),
                alpha = 0.25f,
            )

            // A horizontal guide through the vertical middle, drawn darker than the edges. The
            // text labels sit just above and below it.
            drawLine(
                color = Color.Black,
                start = center.copy(x = 0f),
                end = center.copy(x = size.width),
                pathEffect = PathEffect.dashPathEffect(FloatArray(size.width.toInt() / 20 + 1) { 10f }),
                alpha = 0.5f,
            )

            // Text is drawn through the Android native canvas with a platform Paint.
            drawIntoCanvas {
                val nativeCanvas = it.nativeCanvas
                // The rounded pixel width sits 3 px from the left, 5 px above the center line.
                nativeCanvas.drawText(
                    size.width.roundToInt().toString(),
                    3f,
                    size.height / 2f - 5,
                    Paint().apply {
                        // A native Paint's textSize is in raw pixels and is not scaled by density.
                        // Alpha 160 of 255 gives semi-opaque text.
                        this.textSize = 20f
                        this.color = android.graphics.Color.BLACK
                        this.textAlign = Paint.Align.LEFT
                        this.alpha = 160
                    },
                )

                // The unit label starts 24 px in from the right edge, left-aligned, on the same
                // baseline as the pixel width.
                nativeCanvas.drawText(
                    "px",
                    size.width - 24f,
                    size.height / 2f - 5,
                    Paint().apply {
                        this.textSize = 20f
                        this.color = android.graphics.Color.BLACK
                        this.textAlign = Paint.Align.LEFT
                        this.alpha = 160
                    },
                )

                // The dp width is px divided by density: a 270 px box at density 3 shows 90. It
                // sits 20 px below the center line.
                nativeCanvas.drawText(
                    (size.width / density).roundToInt().toString(),
                    3f,
                    size.height / 2f + 20,
                    Paint().apply {
                        this.textSize = 20f
                        this.color = android.graphics.Color.BLACK
                        this.textAlign = Paint.Align.LEFT
                        this.alpha = 160
                    },
                )

                nativeCanvas.drawText(
                    "dp",
                    size.width - 24f,
                    size.height / 2f + 20,
                    Paint().apply {
                        this.textSize = 20f
                        this.color = android.graphics.Color.BLACK
                        this.textAlign = Paint.Align.LEFT
                        this.alpha = 160
                    },
                )

                val canvas = it
                // Rotating 90 degrees about the origin turns the x axis down the left edge. This
                // rotation comes after the other labels so they stay horizontal.
                canvas.rotate(90f)
                // In the rotated frame, x = 5 is 5 px down from the top and y = -5 is 5 px right
                // of the left edge. The height label therefore reads downward along the left side.
                nativeCanvas.drawText(
                    "${size.height.roundToInt()} px",
                    5f,
                    -5f,
                    Paint().apply {
                        this.textSize = 20f
                        this.color = android.graphics.Color.BLACK
                        this.textAlign = Paint.Align.LEFT
                        this.alpha = 160
                    },
                )
            }
        }
    }
}

/**
 * Wraps your content and applies the designed grid to your views
 */
@Composable
public fun DebugGridContentWrapper(
    showMeasurements: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Box children draw in order, so the overlay added after content paints over it. TopStart
    // anchors both to the top-left.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
        DebugGridOverlay(showMeasurements = showMeasurements)
    }
}


@Composable
public fun PreviewGridOverlay() {
    SgPreview {
        // Content is left empty, so the preview shows only the grid.
        DebugGridContentWrapper(
            showMeasurements = true,
        ) {
            // Content
        }
    }
}
