/*
 * Keeps one composable lambda that renders MusicPlayerSongAndArtist with both names empty and a
 * larger 30.dp padding.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMusicPlayerSongAndArtistKt4 {
  /**
   * The 30.dp padding differs from the 10.dp used in the first three name cases.
   */
  val `lambda-4`: @Composable () -> Unit = {
    MusicPlayerSongAndArtist(
        songName = "",
        artistName = "",
        modifier = Modifier.padding(30.dp)
    )
  }
}
