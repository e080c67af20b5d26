/*
 * Shows a swipeable row of tracks, one page per track, with album art above the song and artist
 * text. The caller passes in the PagerState, so it can read or change the current page from
 * outside. Each page reads its track from the list by its page index. The album art fades as its
 * page slides away from the centre.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.spotify.R
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.image.compose.SgImage
import kotlin.math.absoluteValue

@Composable
fun SpotifySongCarousel(
    trackImages: List<WidgetsResponse.Widget.Spotify.Data.Track>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // The page count is the size of the list, so every page index is a valid list position and an
    // empty list shows no pages.
    HorizontalPager(
        count = trackImages.size,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 38.dp),
        state = pagerState
    ) { page ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // calculateCurrentOffsetForPage gives how far this page is from the centre, in pages.
            // Clamping its absolute value to 0..1 keeps alpha within range. For example, an offset
            // of -0.3 gives alpha 0.7, and an offset of 1.4 is clamped to 1, which gives alpha 0.
            SgImage(
                trackImages[page].albumArtUrl,
                null,
                Modifier
                    .graphicsLayer {
                        // Fade album art as its page moves away from the centre
                        alpha = 1f - calculateCurrentOffsetForPage(page).absoluteValue.coerceIn(0f, 1f)
                    }
                    .size(
                        width = dimensionResource(id = R.dimen.sg_spotify_album_image_size),
                        height = dimensionResource(id = R.dimen.sg_spotify_album_image_size),
                    )
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.sg_spotify_album_image_corner_radius))),
                painterResource(R.drawable.sg_empty_background_pattern),
                contentScale = ContentScale.Crop
            )
            // This keeps a fixed 32dp gap between the album art and the text below it, whatever
            // the text length.
            Spacer(
                modifier = Modifier
                    .height(32.dp)
            )
            // A null song name or artist becomes an empty string, so the text block still appears
            // for tracks that have missing metadata.
            MusicPlayerSongAndArtist(
                songName = trackImages[page].name ?: "",
                artistName = trackImages[page].artistName ?: "",
                modifier = Modifier
                    .padding(horizontal = 8.dp)
            )
        }
    }
}

@Preview
@Composable
fun SpotifyImageCarouselPreview() {
    SgPreview {
    }
}
