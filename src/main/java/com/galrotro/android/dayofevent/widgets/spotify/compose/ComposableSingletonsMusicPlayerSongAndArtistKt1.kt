/*
 * Keeps one composable lambda that renders MusicPlayerSongAndArtist with a short song name, a
 * short artist name and 10.dp padding.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMusicPlayerSongAndArtistKt1 {
  /**
   * Both strings are short and non-empty.
   */
  val `lambda-1`: @Composable () -> Unit = {
    MusicPlayerSongAndArtist(
        songName = "IN THE END",
        artistName = "Linkin Park",
        modifier = Modifier.padding(10.dp)
    )
  }
}
