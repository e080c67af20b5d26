/*
 * Draws one arrow drawable as either the next or previous track button by rotating it, fades it
 * when disabled, and reports taps through a callback without press feedback. The two previews show
 * the disabled right-facing case and the enabled left-facing case at the same size.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
fun NextSongButtonDisabledPreview() = SgPreview {
    MusicPlayerNextPrevButton(
        isEnabled = false,
        direction = PlayButtonDirection.RIGHT,
        iconSize = 30.dp,
        onClick = {}
    )
}

@Preview
@Composable
fun PrevSongButtonEnabledPreview() = SgPreview {
    MusicPlayerNextPrevButton(
        isEnabled = true,
        direction = PlayButtonDirection.LEFT,
        iconSize = 30.dp,
        onClick = {}
    )
}

/**
 * isEnabled defaults to false, so callers must pass true to get full opacity.
 */
@Composable
fun MusicPlayerNextPrevButton(
    isEnabled: Boolean = false,
    direction: PlayButtonDirection,
    iconSize: Dp,
    onClick: () -> Unit
) {
    // RIGHT turns the shared drawable half a turn and LEFT leaves it as drawn, so one icon serves
    // both directions.
    val rotation = when (direction) {
        PlayButtonDirection.RIGHT -> 180f
        PlayButtonDirection.LEFT -> 0f
    }
    // Rotation happens within the fixed square bounds, so it never changes layout. The remembered
    // interaction source survives recomposition, and the null indication removes the ripple.
    Icon(
        painter = painterResource(id = com.galrotro.android.dayofevent.widgets.spotify.R.drawable.ic_next),
        tint = DesignSystemTheme.colors.backgroundPrimary,
        contentDescription = null,
        modifier = Modifier
            .size(iconSize)
            .rotate(rotation)
            .alpha(if (isEnabled) 1f else 0.2f)
            .clickable(
                onClick = { onClick() },
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            )
    )
}
