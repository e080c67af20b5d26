/*
 * Draws a music widget: the selected track's album art fills a rounded box, and a darkening
 * gradient sits over it with a song carousel, a player bar, a divider and an open-app button. The
 * carousel and the player bar share one pager state. A launched effect copies the pager's settled
 * page into a remembered index and reports it to the listener. That index, not the pager, picks
 * which track's art, preview URL and open-app target are used, so these lag a swipe by the
 * debounce delay.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.rememberPagerState
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.spotify.InteropSpotifyWidgetView
import com.galrotro.android.dayofevent.widgets.spotify.R
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetData
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.image.compose.SgImage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * Three fixed sample tracks built with the same Track type the widget takes, with their ids and
 * URLs written out as literals.
 */
public val MOCK_TRACKS: List<WidgetsResponse.Widget.Spotify.Data.Track> = listOf(
    WidgetsResponse.Widget.Spotify.Data.Track(
        id = "spotify-2yQZwi1P8AkkxxFhQ8rMEK",
        type = null,
        artistName = "LANCO",
        name = "Greatest Love Story",
        previewUrl = "https://p.scdn.co/mp3-preview/a1a3c9f746e42b5854dd6814eadb5ee118d23d40?cid=SPOTIFY_CLIENT_ID",
        spotifyUrl = "https://open.spotify.com/track/2yQZwi1P8AkkxxFhQ8rMEK",
        albumArtUrl = "https://i.scdn.co/image/e61d3b1d63f1b3e70c06bdbe2d05063d2cfb1d6e"
    ),
    WidgetsResponse.Widget.Spotify.Data.Track(
        id = "spotify-4 BCak7YJQtL2cqScRwKVHq",
        type = null,
        artistName = "LANCO",
        name = "What I See",
        previewUrl = "https://p.scdn.co/mp3-preview/15a9619d8679ce0637c26c81a6913b92e6504d1c?cid=SPOTIFY_CLIENT_ID",
        spotifyUrl = "https://open.spotify.com/track/4BCak7YJQtL2cqScRwKVHq",
        albumArtUrl = "https://i.scdn.co/image/ab67616d0000b27392ef7835fce7290b5afa7af8"
    ),
    WidgetsResponse.Widget.Spotify.Data.Track(
        id = "spotify-6Cju5I3wKoQhAJsuZuLWGB",
        type = null,
        artistName = "LANCO",
        name = " Greatest Love Story - Single Mix",
        previewUrl = "https://p.scdn.co/mp3-preview/736f08acc5263e223529878a4415e0e6a70cf684?cid=SPOTIFY_CLIENT_ID",
        spotifyUrl = "https://open.spotify.com/track/6Cju5I3wKoQhAJsuZuLWGB",
        albumArtUrl = "https://i.scdn.co/image/28273ff501a128ae10968e3d7d4e6a0501099eee"
    )
)

/**
 * Preview with the mock data's tracks, the Play state and a null initial track, so both the index
 * and the pager start at page 0.
 */
@Preview
@Composable
public fun DefaultSpotifyWidgetPreview() {
    SgPreview {
        SpotifyWidget(
            tracks = WidgetsResponse.Widget.Spotify.Data.MOCK.content.tracks,
            data = PlayPause(PlayPause.State.PLAYING),
            widgetData = WidgetData(
                request = WidgetsResponse.WidgetRequest("id"),
                widgetResponse = WidgetsResponse.Widget
                    .Spotify(
                        data = WidgetsResponse.Widget.Spotify.Data.MOCK,
                    )
            ),
            listener = object : InteropSpotifyWidgetView.Listener {
                // Every listener callback returns Unit, so taps and swipes in the preview have no
                // effect outside the composable.
                override fun play() = Unit
                override fun pause() = Unit
                override fun shuffle() = Unit
                override fun onTrackSelected(position: Int) = Unit
                override fun openArtist() = Unit
                override fun openAlbum() = Unit
                override fun onOpenSpotifyClicked(
                    widgetData: WidgetData?,
                    track: WidgetsResponse.Widget.Spotify.Data.Track?
                ) = Unit
            },
            initialTrackNum = null,
        )
    }
}

/**
 * Renders nothing visible when tracks is null, but the page-tracking effect is still launched.
 * initialTrackNum seeds both the selected index and the pager, and falls back to 0 when it is
 * null.
 */
@Composable
public fun SpotifyWidget(
    tracks: List<WidgetsResponse.Widget.Spotify.Data.Track>?,
    data: PlayPause,
    widgetData: WidgetData?,
    listener: InteropSpotifyWidgetView.Listener?,
    initialTrackNum: Int?
) {

    // Index of the track whose art, preview URL and open-app target are used. Only the effect
    // below writes it. Since remember has no key, a later change to initialTrackNum does not reset
    // it.
    val state = remember {
        mutableStateOf(
            value = initialTrackNum ?: 0
        )
    }

    // Seeded with the same value as state, so the two agree before the first debounced page
    // arrives.
    val pagerState = rememberPagerState(
        initialPage = initialTrackNum ?: 0
    )

    if (tracks != null) {

        // Children stack in order: the album art at the bottom, then the gradient surface with the
        // controls on top. The clip comes after the padding, so the rounded corners apply to the
        // inner area.
        Box(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.sg_rally_widget_horizontal_padding),
                vertical = dimensionResource(id = R.dimen.sg_rally_widget_vertical_padding),
            )
                .clip(shape = RoundedCornerShape(dimensionResource(id = R.dimen.sg_rally_widget_rounded_corner_size))),
            contentAlignment = Alignment.TopStart
        ) {

            // getOrNull gives a null URL when the index is out of range, for example index 5 with
            // 3 tracks or any index with an empty list. Two tracks with the same art URL produce
            // no transition, because the target state does not change.
            AnimatedContent(
                targetState = tracks.getOrNull(state.value)?.albumArtUrl,
                modifier = Modifier.matchParentSize()
            ) {
                SgImage(
                    imageUrl = it,
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    placeholder = painterResource(id = R.drawable.sg_empty_background_pattern),
                    contentScale = ContentScale.Crop,
                )
            }

            // The overlay colour runs from 70% alpha at the top to fully opaque at the bottom, so
            // the art shows through most where no controls sit.
            val backgroundModifier =  Modifier.background(
                Brush.verticalGradient(
                    colors = listOf(
                        DesignSystemTheme.colors.backgroundOverlay.copy(alpha = 0.7f),
                        DesignSystemTheme.colors.backgroundOverlay.copy(alpha = 1f),
                    )
                )
            )

            // A transparent surface colour leaves the gradient modifier as the only fill.
            Surface(
                modifier = backgroundModifier,
                color = Color.Transparent
            ) {
                // Stacks the controls from the bottom edge, so adding items pushes earlier ones
                // upward.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The carousel and the player bar get the same pagerState, so a swipe or a bar
                    // control moves one shared pager, and the effect below sees either change.
                    SpotifySongCarousel(
                        trackImages = tracks,
                        pagerState = pagerState,
                    )

                    // Read from the settled index rather than pagerState.currentPage, so it
                    // updates only after the debounce.
                    val url = tracks.getOrNull(state.value)?.previewUrl
                    MusicPlayerBar(
                        data = data,
                        pagerState = pagerState,
                        numOfTracks = tracks.size,
                        currentTrack = url,
                        listener = listener,
                        modifier = Modifier
                            .padding(vertical = dimensionResource(id = R.dimen.sg_spotify_component_spacing))
                    )

                    // A hairline 0.5dp separator in the primary background colour at 24% alpha.
                    Divider(
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(
                                id = R.dimen.sg_divider_margin
                            )
                        ),
                        color = DesignSystemTheme.colors.backgroundPrimary.copy(alpha = 0.24f),
                        thickness = 0.5.dp
                    )

                    // state.value is read at click time, so the listener gets the track last
                    // settled on, or null when the index is out of range. A null listener makes
                    // the tap do nothing.
                    SpotifyOpenAppButton(
                        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.sg_spotify_open_app_padding)),
                        onClick = {
                            listener?.onOpenSpotifyClicked(widgetData, tracks.getOrNull(state.value))
                        }
                    )
                }
            }
        }
    }

    // The current track follows the pager once it has settled on a page.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page right away and again on every change. The debounce
        // keeps only a page that holds for 100 ms, so a fast swipe through 0, 1, 2 reports only 2.
        // The starting page is also reported once, after 100 ms.
        snapshotFlow { pagerState.currentPage }
            .debounce(100L)
            .collectLatest { page ->
                state.value = page
                // The listener is told about a page only when tracks is non-null. The index itself
                // is updated either way.
                if (tracks != null) {
                    listener?.onTrackSelected(page)
                }
            }
    }
}
