/*
 * Stores a composable lambda whose only job is drawing DebugGridOverlay.
 */
package com.galrotro.android.design.compose.component.experimental

import androidx.compose.runtime.Composable

internal val DebugGridOverlayLambda: @Composable () -> Unit = {
    DebugGridOverlay()
}
