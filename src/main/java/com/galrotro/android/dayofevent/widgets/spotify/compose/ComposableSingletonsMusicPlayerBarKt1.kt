/*
 * Keeps one composable lambda that renders MusicPlayerBar for a paused PlayPause with 10_000 ms
 * done, 20_000 ms left and 5 tracks.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable

import com.google.accompanist.pager.rememberPagerState

internal object ComposableSingletonsMusicPlayerBarKt1 {
  /**
   * rememberPagerState() must run inside this composable body, and both trailing positional
   * arguments are null.
   */
  val `lambda-1`: @Composable () -> Unit = {
    MusicPlayerBar(
        data = PlayPause(
            msCompletedAmount = 10_000,
            msLeftInProgress = 20_000,
            state = PlayPause.State.PAUSED,
        ),
        pagerState = rememberPagerState(),
        numOfTracks = 5,
        null,
        null,
    )
  }
}
