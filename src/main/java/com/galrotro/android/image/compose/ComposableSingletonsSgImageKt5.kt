/*
 * Holds a composable lambda that fills its available space and centers a 60 dp circular progress
 * indicator, which ComposableSingletonsSgImageKt7 uses as SgImage loading content.
 */
package com.galrotro.android.image.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val ComposableSingletonsSgImageKt5: @Composable () -> Unit = {
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    // With no progress value given, the indicator spins indeterminately.
    CircularProgressIndicator(modifier = Modifier.size(60.dp))
  }
}
