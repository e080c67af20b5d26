package com.galrotro.android.image.compose

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * What a loaded image is drawn with: its painter and the SgImage arguments that say how.
 */
data class SgImageAttributes(
    val painter: Painter,
    val contentDescription: String?,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
)
