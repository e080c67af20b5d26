/*
 * Keeps one composable lambda that renders MusicPlayerSongAndArtist with long song and artist
 * names and 30.dp padding.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMusicPlayerSongAndArtistKt5 {
  /**
   * This differs from the other long-text case only by its 30.dp padding, which leaves the text
   * less width.
   */
  val `lambda-5`: @Composable () -> Unit = {
    MusicPlayerSongAndArtist(
        songName = "Hello This is the best song to listen to and it should ellipsize",
        artistName = "Hey, This is the artist that made this song and its great",
        modifier = Modifier.padding(30.dp)
    )
  }
}
