/*
 * Holds, as a reusable composable lambda, a top-start Column containing one SgImage call that
 * passes null for its first two arguments.
 */
package com.galrotro.android.image.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val ComposableSingletonsSgImageKt1: @Composable () -> Unit = {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // Padding comes before size, so the 300 by 200 dp image area sits inside a 20 dp margin.
    SgImage(null, null, modifier = Modifier.padding(20.dp).size(width = 300.dp, height = 200.dp))
  }
}
