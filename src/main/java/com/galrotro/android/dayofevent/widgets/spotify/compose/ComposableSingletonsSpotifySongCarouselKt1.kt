/*
 * Keeps one composable lambda that renders SpotifySongCarousel over MOCK_TRACKS, with a remembered
 * pager state and a plain Modifier.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.accompanist.pager.rememberPagerState

internal object ComposableSingletonsSpotifySongCarouselKt1 {
  /**
   * rememberPagerState() is called inside the composable body, as remember calls require.
   */
  val `lambda-1`: @Composable () -> Unit = {
    SpotifySongCarousel(
        trackImages = MOCK_TRACKS,
        pagerState = rememberPagerState(),
        modifier = Modifier,
    )
  }
}
