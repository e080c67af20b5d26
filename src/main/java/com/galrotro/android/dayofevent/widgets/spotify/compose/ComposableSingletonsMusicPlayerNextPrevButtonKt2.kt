/*
 * Keeps one composable lambda that renders an enabled MusicPlayerNextPrevButton pointing RIGHT,
 * the counterpart of the disabled LEFT case.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.galrotro.android.dayofevent.widgets.spotify.R

internal object ComposableSingletonsMusicPlayerNextPrevButtonKt2 {
  /**
   * The icon size comes from the same sg_next_song_icon_size dimension, and the trailing lambda is
   * empty.
   */
  val `lambda-2`: @Composable () -> Unit = {
    MusicPlayerNextPrevButton(
        isEnabled = true,
        direction = PlayButtonDirection.RIGHT,
        iconSize = dimensionResource(R.dimen.sg_next_song_icon_size),
    ) { }
  }
}
