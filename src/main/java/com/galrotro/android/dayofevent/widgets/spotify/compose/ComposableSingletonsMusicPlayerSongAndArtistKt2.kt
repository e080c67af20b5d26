/*
 * Keeps one composable lambda that renders MusicPlayerSongAndArtist with very long song and artist
 * names and 10.dp padding.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMusicPlayerSongAndArtistKt2 {
  /**
   * MusicPlayerSongAndArtist decides how the long text wraps or is cut off; these strings only
   * supply the length.
   */
  val `lambda-2`: @Composable () -> Unit = {
    MusicPlayerSongAndArtist(
        songName = "IN THE END THIS IS A VERY LONG SONG NAME THAT SHOULD OVERFLOW TO THE NEXT LINE",
        artistName = "Linkin Park is a great artist and this is the artists name and it should overflow",
        modifier = Modifier.padding(10.dp)
    )
  }
}
