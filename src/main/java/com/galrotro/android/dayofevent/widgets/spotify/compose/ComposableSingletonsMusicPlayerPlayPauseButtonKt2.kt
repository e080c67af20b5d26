/*
 * Keeps one composable lambda that renders MusicPlayerPlayButtonView with the same timings as the
 * INITIAL case, but in State.PLAYING.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.galrotro.android.dayofevent.widgets.spotify.R

internal object ComposableSingletonsMusicPlayerPlayPauseButtonKt2 {
  /**
   * Only the state differs from the INITIAL lambda, and the trailing lambda is empty.
   */
  val `lambda-2`: @Composable () -> Unit = {
    MusicPlayerPlayButtonView(
        data = PlayPause(
            msCompletedAmount = 3_000,
            msLeftInProgress = 10_000,
            state = PlayPause.State.PLAYING,
        ),
        iconSize = dimensionResource(R.dimen.sg_play_pause_icon_size),
    ) { }
  }
}
