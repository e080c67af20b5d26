/*
 * Holds a composable lambda with the same Column and sized SgImage layout, but supplies a drawable
 * resource as the placeholder painter while the first two arguments stay null.
 */
package com.galrotro.android.image.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal val ComposableSingletonsSgImageKt2: @Composable () -> Unit = {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // painterResource is itself composable, so the painter is loaded here during composition.
    SgImage(null, null, modifier = Modifier.padding(20.dp).size(width = 300.dp, height = 200.dp), placeholder = painterResource(id = R.drawable.ic_100tb))
  }
}
