/*
 * Lays out a centered row of three controls: a button that steps the pager back, a play/pause
 * button and a button that steps it forward. The two stepping buttons share one pager state and
 * launch animated scrolls in a coroutine scope remembered here. On page 0, the back button asks
 * the listener to restart the current track instead of scrolling. When numOfTracks is null,
 * neither stepping button does anything, though the forward one still shows as enabled.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.galrotro.android.dayofevent.widgets.spotify.InteropSpotifyWidgetView
import com.galrotro.android.dayofevent.widgets.spotify.R
import com.galrotro.android.design.compose.preview.SgPreview
import kotlinx.coroutines.launch

@Composable
fun MusicPlayerBar(
    data: PlayPause,
    pagerState: PagerState,
    numOfTracks: Int?,
    currentTrack: String?,
    listener: InteropSpotifyWidgetView.Listener?,
    modifier: Modifier = Modifier
) {
    // This scope is tied to the composition, so a scroll still animating is cancelled when the bar
    // leaves the screen; click handlers cannot call the suspend scroll directly.
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MusicPlayerNextPrevButton(
            true,
            PlayButtonDirection.RIGHT,
            dimensionResource(R.dimen.sg_next_song_icon_size)
        ) {
            // A null track count makes this button inert, including the restart on page 0.
            if (numOfTracks != null) {
                when (pagerState.currentPage) {
                    // On the first track, restart the song instead of paging back
                    0 -> {
                        listener?.songStateChanged(PlayPause.State.REWIND_TO_START, currentTrack)
                    }
                    else -> coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                }
            }
        }

        MusicPlayerPlayButtonView(
            data,
            dimensionResource(R.dimen.sg_play_pause_icon_size),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.sg_music_buttons_spacing),
                vertical = 0.dp
            )
        ) {
            // The play button supplies the new state, which is forwarded with the current track's
            // id.
            listener?.songStateChanged(it, currentTrack)
        }

        val nextSongEnable: Boolean =
            if (numOfTracks != null) {
                // With 5 tracks, this is enabled on pages 0 to 3 and disabled on page 4.
                pagerState.currentPage != numOfTracks - 1
            } else {
                true
            }

        MusicPlayerNextPrevButton(
            nextSongEnable,
            PlayButtonDirection.LEFT,
            dimensionResource(R.dimen.sg_next_song_icon_size)
        ) {
            // The bound is checked again here because the button is enabled when the count is
            // null.
            if (numOfTracks != null && pagerState.currentPage + 1 < numOfTracks) {
                coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            }
        }
    }
}

/**
 * With a null count and listener, clicks in this preview change nothing.
 */
@Composable
@Preview
fun DefaultMusicPlayerBarViewPreview() {
    SgPreview {
        MusicPlayerBar(
            data = PlayPause(PlayPause.State.PAUSED),
            pagerState = rememberPagerState(),
            numOfTracks = null,
            currentTrack = null,
            listener = null
        )
    }
}
