/*
 * Keeps one composable lambda that renders SpotifyWidget over MOCK_TRACKS for a paused PlayPause
 * with 5000 ms completed and 5000 ms left.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSpotifyWidgetKt1 {
  /**
   * The three trailing positional arguments are null.
   */
  val `lambda-1`: @Composable () -> Unit = {
    SpotifyWidget(
        tracks = MOCK_TRACKS,
        data = PlayPause(
            msCompletedAmount = 5000,
            msLeftInProgress = 5000,
            state = PlayPause.State.PAUSED,
        ),
        null,
        null,
        null,
    )
  }
}
