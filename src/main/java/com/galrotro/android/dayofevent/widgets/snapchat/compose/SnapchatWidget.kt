/*
 * Draws a Snapchat-colored rounded card that stacks a ghost logo, an optional heading and a
 * clickable button label, centered horizontally. The caller passes both strings and the click
 * callback. A null label stops the function before any layout is emitted, and a null heading drops
 * both the heading and the gap above it. The callback goes straight to the button's clickable
 * modifier. A preview renders the card with sample text.
 */
package com.galrotro.android.dayofevent.widgets.snapchat.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.dayofevent.widgets.snapchat.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
public fun SnapchatWidget(
    stickerHeader: String?,
    stickerButtonText: String?,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    // Nothing is shown without a button label
    stickerButtonText ?: return

    // The order of modifiers matters: padding comes before clip and background, so the margin
    // around the card stays transparent and only the inner area is rounded and colored. Swapping
    // them would paint the margin too.
    Box(
        modifier = modifier
            .padding(
                vertical = dimensionResource(id = R.dimen.sg_rally_widget_vertical_padding),
                horizontal = dimensionResource(id = R.dimen.sg_rally_widget_horizontal_padding))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.snap_corner_clip_size)))
            .background(DesignSystemTheme.colors.palette.socialSnapchat),
        contentAlignment = Alignment.TopStart,
    ) {
        // The column's own align(TopCenter) sets its position in the box, which overrides the
        // box's TopStart default for this child.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.align(Alignment.TopCenter),
        ) {
            Spacer(Modifier.height(dimensionResource(id = R.dimen.large_padding)))

            Image(
                modifier = Modifier.size(dimensionResource(id = R.dimen.snap_ghost_icon_size)),
                painter = painterResource(id = R.drawable.ic_snap_ghost_logo),
                contentDescription = stringResource(id = R.string.snapchat_ghost_icon)
            )

            // The spacer sits inside the condition. Without a heading, only the single medium
            // spacer at the next step separates the logo from the button, so no double gap
            // appears.
            if (stickerHeader != null) {
                Spacer(Modifier.height(dimensionResource(id = R.dimen.medium_padding)))
                DesignSystemText(
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.medium_padding)),
                    text = stickerHeader,
                    style = DesignSystemTypography.Style.Heading4,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(Modifier.height(dimensionResource(id = R.dimen.medium_padding)))

            // Remembering the interaction source keeps one instance across recompositions, so a
            // press in progress keeps its ripple state instead of restarting on a new source.
            val interactionSource = remember { MutableInteractionSource() }
            val rippleIndication = ripple(
                color = DesignSystemTheme.colors.rippleHighlight,
            )

            // The 6dp clip is applied before clickable, so the ripple is drawn inside the rounded
            // corners and does not spill into a square.
            Surface(
                color = DesignSystemTheme.colors.backgroundButtonPrimary,
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = rippleIndication,
                        onClick = onButtonClick
                    ),
            ) {
                // The padding is inside the clickable surface, so the tappable area is the text
                // plus 16dp on each side and 12dp above and below.
                DesignSystemText(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                    text = stickerButtonText,
                    style = DesignSystemTypography.Style.Text4Strong,
                    color = DesignSystemTypography.Color.PrimaryAlt
                )
            }

            // The bottom large spacer matches the top one, so the content sits between equal top
            // and bottom margins inside the card.
            Spacer(Modifier.height(dimensionResource(id = R.dimen.large_padding)))
        }
    }
}

@Preview
@Composable
fun DefaultSpotifyWidgetPreview() {
    // The preview gives both strings, so the full layout renders, with the heading and its spacer
    // included.
    SgPreview {
        SnapchatWidget(
            stickerHeader = "Want my presale code?",
            stickerButtonText = "Remind me when tickets go on sale",
            onButtonClick = {}
        )
    }
}
