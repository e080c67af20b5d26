/*
 * Keeps one composable lambda that renders a disabled MusicPlayerNextPrevButton pointing LEFT,
 * sized by sg_next_song_icon_size, with an empty trailing lambda.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.galrotro.android.dayofevent.widgets.spotify.R

internal object ComposableSingletonsMusicPlayerNextPrevButtonKt1 {
  /**
   * dimensionResource reads the dimension during composition, so the call must stay inside this
   * lambda.
   */
  val `lambda-1`: @Composable () -> Unit = {
    MusicPlayerNextPrevButton(
        isEnabled = false,
        direction = PlayButtonDirection.LEFT,
        iconSize = dimensionResource(R.dimen.sg_next_song_icon_size),
    ) { }
  }
}
