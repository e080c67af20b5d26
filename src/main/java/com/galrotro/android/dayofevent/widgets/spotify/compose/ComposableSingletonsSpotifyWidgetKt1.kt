package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSpotifyWidgetKt1 {
  /**
   * Paused, with both intervals at 5000 and MOCK_TRACKS. The three trailing positional arguments
   * are all null.
   */
  val `lambda-1`: @Composable () -> Unit = {
    SpotifyWidget(
        mockTracks = MOCK_TRACKS,
        playPause = PlayPause(
            playPauseInterval = 5000,
            initialInterval = 5000,
            state = PlayPause.State.PAUSED,
        ),
        null,
        null,
        null,
    )
  }
}
