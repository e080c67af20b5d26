/*
 * Keeps one composable lambda that renders MusicPlayerSongAndArtist with a song name, an empty
 * artistName and 10.dp padding.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMusicPlayerSongAndArtistKt3 {
  val `lambda-3`: @Composable () -> Unit = {
    MusicPlayerSongAndArtist(
        songName = "IN THE END",
        artistName = "",
        modifier = Modifier.padding(10.dp)
    )
  }
}
