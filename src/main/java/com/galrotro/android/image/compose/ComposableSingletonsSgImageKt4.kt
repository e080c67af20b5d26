/*
 * Holds a composable lambda that calls SgImage with an empty string, no loading content, and the
 * do-nothing attributes lambda from ComposableSingletonsSgImageKt3 as success.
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

internal val ComposableSingletonsSgImageKt4: @Composable () -> Unit = {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // success points at a shared top-level lambda, so every composition reuses the same
    // instance instead of creating a new one.
    SgImage("", null, modifier = Modifier.padding(20.dp).size(width = 300.dp, height = 200.dp), loading = null, success = ComposableSingletonsSgImageKt3)
  }
}
