/*
 * Shows the centred, localised open-in-app label as a full-width tappable text.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.dayofevent.widgets.spotify.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/** The button that opens the selected song in the Spotify app. */
@Composable
fun SpotifyOpenAppButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier comes after clickable, so padding it adds stays inside the tap area.
    DesignSystemText(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).then(modifier),
        text = stringResource(R.string.sg_spotify_open_app),
        style = DesignSystemTypography.Style.Text3Strong,
        color = DesignSystemTypography.Color.PrimaryAlt,
        textAlign = TextAlign.Center,
    )
}
