/*
 * Keeps one composable lambda that renders MusicPlayerPlayButtonView for a PlayPause in
 * State.INITIAL, with 3_000 ms completed and 10_000 ms left.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.galrotro.android.dayofevent.widgets.spotify.R

internal object ComposableSingletonsMusicPlayerPlayPauseButtonKt1 {
  /**
   * The icon size is read from sg_play_pause_icon_size during composition, and the trailing lambda
   * is empty.
   */
  val `lambda-1`: @Composable () -> Unit = {
    MusicPlayerPlayButtonView(
        data = PlayPause(
            msCompletedAmount = 3_000,
            msLeftInProgress = 10_000,
            state = PlayPause.State.INITIAL,
        ),
        iconSize = dimensionResource(R.dimen.sg_play_pause_icon_size),
    ) { }
  }
}
