package com.galrotro.android.design.compose.component.bottomsheet

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A rounded-corner shape that starts at [offset] inside its bounds, so its corners sit below an
 * inset (such as the status bar) that the content is padded by.
 */
class RoundedCornerShapeWithOffset(
    private val offset: Offset,
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize,
) : Shape {
    private val shape = RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val shifted = Size(size.width - offset.x, size.height - offset.y)
        val path = Path().apply {
            addOutline(shape.createOutline(shifted, layoutDirection, density))
            translate(offset)
        }
        return Outline.Generic(path)
    }
}
