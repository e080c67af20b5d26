/*
 * Lays out a song name above an artist name as a centred, full-width block, each text kept to one
 * line. The song uses a heading style and the artist a smaller text style, with a fixed gap
 * between them. The preview functions call the same composable with short, long, empty and
 * steadily longer inputs.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The caller's modifier gets fillMaxWidth added, so callers can add padding or other constraints
 * while the block still spans the width it is given.
 */
@Composable
fun MusicPlayerSongAndArtist(
    songName: String,
    artistName: String,
    modifier: Modifier = Modifier
) {
    // Children are centred horizontally, and they sit in the vertical middle when the column is
    // given more height than they need.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = modifier.fillMaxWidth()
    ) {
        // With maxLines 1 and ellipsis overflow, a title wider than the column is cut and ends in
        // an ellipsis instead of wrapping.
        DesignSystemText(
            text = songName,
            style = DesignSystemTypography.Style.Heading4,
            color = DesignSystemTypography.Color.PrimaryAlt,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The 4 dp gap is always added, so an empty artistName still leaves both the spacer and an
        // empty second text in the layout.
        Spacer(modifier = Modifier.height(4.dp))
        // Same colour and limits as the title, and only the style differs.
        DesignSystemText(
            text = artistName,
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.PrimaryAlt,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun SongAndArtistPreview() {
    SgPreview {
        MusicPlayerSongAndArtist(
            songName = "Song One",
            artistName = "Artist Name"
        )
    }
}

@Composable
fun SongAndArtistLongNamesPreview() {
    SgPreview {
        MusicPlayerSongAndArtist(
            songName = "Characteristically Long Title That Flutters and Flows",
            artistName = "Artist With a Longer Name Than You Expected"
        )
    }
}

@Composable
fun OnlySongNamePreview() {
    SgPreview {
        MusicPlayerSongAndArtist(
            songName = "Only Song Name",
            artistName = ""
        )
    }
}

/**
 * Two calls with identical arguments are stacked so their heights can be compared by eye.
 */
@Composable
fun BothEmptyShouldHaveTheSameHeightPreview() {
    SgPreview {
        Column {
            MusicPlayerSongAndArtist(
                songName = "Empty",
                artistName = ""
            )
            MusicPlayerSongAndArtist(
                songName = "Empty",
                artistName = ""
            )
        }
    }
}

/**
 * Titles stay short while artist names grow longer, showing where the one-line limit begins to cut
 * the second text.
 */
@Composable
fun OverflowShouldEllipsizePreview() {
    SgPreview {
        Column {
            MusicPlayerSongAndArtist(
                songName = "Overflow2",
                artistName = "Overflowing Artist Name Too"
            )
            MusicPlayerSongAndArtist(
                songName = "Overflow3",
                artistName = "Overflowing Artist Name Too Much"
            )
            MusicPlayerSongAndArtist(
                songName = "Overflow4",
                artistName = "Overflowing Artist Name That is Way Too Much"
            )
            MusicPlayerSongAndArtist(
                songName = "Overflow5",
                artistName = "Overflowing Artist Name That is Way Too Much 2"
            )
            MusicPlayerSongAndArtist(
                songName = "Overflow6",
                artistName = "Overflowing Artist Name That is Way Too Much in Terms of Length"
            )
        }
    }
}
