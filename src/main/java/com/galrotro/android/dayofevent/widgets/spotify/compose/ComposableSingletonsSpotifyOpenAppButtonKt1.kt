/*
 * Keeps one composable lambda that renders SpotifyOpenAppButton with 10.dp padding and an empty
 * onClick, so tapping it does nothing.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsSpotifyOpenAppButtonKt1 {
  val `lambda-1`: @Composable () -> Unit = {
    SpotifyOpenAppButton(
        modifier = Modifier.padding(10.dp),
        onClick = {  },
    )
  }
}
