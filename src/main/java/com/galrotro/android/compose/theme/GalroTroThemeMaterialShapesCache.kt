/*
 * Gives Material components rounded corners: 8 dp for small and medium shapes, 16 dp for large
 * ones.
 */
package com.galrotro.android.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Reads no theme state, so every call returns equal shapes.
 */
internal object GalroTroThemeMaterialShapesCache : @Composable () -> Shapes {
    @Composable
    override fun invoke(): Shapes = Shapes(
        small = RoundedCornerShape(
            8.dp
        ),
        medium = RoundedCornerShape(
            8.dp
        ),
        large = RoundedCornerShape(
            16.dp
        ),
    )
}
