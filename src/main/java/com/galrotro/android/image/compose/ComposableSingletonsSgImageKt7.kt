/*
 * Holds a composable lambda that places SgImage in a padded, fixed-size Column slot, with the
 * spinner from ComposableSingletonsSgImageKt5 as loading content and the empty attributes lambda from
 * ComposableSingletonsSgImageKt6.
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

internal val ComposableSingletonsSgImageKt7: @Composable () -> Unit = {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // Unlike ComposableSingletonsSgImageKt2, the loading content here is a composable lambda rather
    // than a Painter.
    SgImage("", null, modifier = Modifier.padding(20.dp).size(width = 300.dp, height = 200.dp), loading = ComposableSingletonsSgImageKt5, success = ComposableSingletonsSgImageKt6)
  }
}
