/*
 * Holds reusable Compose content for a progress button's loading state: a circular spinner
 * centered in a full-width row. Its AnimatedVisibilityScope receiver lets it be passed wherever
 * animated-visibility content is expected, though the body never uses the scope.
 */
package com.galrotro.android.dayofevent.ticketsale

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
fun TicketSaleProgressButton(
    textState: State<TicketSaleButtonTextData?> = mutableStateOf(null),
    loadingState: State<Boolean> = mutableStateOf(true),
    enabledState: State<Boolean> = mutableStateOf(true),
    onClick: () -> Unit = {}
) {
    SgComposeEntrypoint {
        // The fill animates to 40% alpha of this colour while disabled.
        val baseColor = DesignSystemTheme.colors.palette.mint
        // When disabled there is no clickable modifier at all, so taps get no ripple and onClick
        // is never called.
        val buttonClickEnabledModifier = if (enabledState.value) {
            Modifier.clickable(onClick = onClick)
        } else Modifier

        // Clickable comes before padding, so the outer 16dp margin also takes taps; the background
        // is drawn after padding, so the rounded fill sits inside that margin.
        val finalModifier = buttonClickEnabledModifier.then(
            Modifier
                .padding(16.dp)
                .heightIn(
                    min = dimensionResource(id = R.dimen.sg_min_touch_size)
                )
                .background(
                    color = animateColorAsState(
                        targetValue = if (enabledState.value) baseColor else baseColor.copy(alpha = 0.40f)
                    ).value,
                    shape = RoundedCornerShape(8.dp)
                )
        )

        Box(
            modifier = finalModifier,
            contentAlignment = Alignment.TopStart
        ) {
            // This and the progress view below always have opposite visibility, so inside the Box
            // they cross-fade over each other.
            AnimatedVisibility(
                visible = loadingState.value.not(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Null text data gives an empty label. While editing, the resource is a plain
                // string; otherwise it is a plural, with quantity used both to pick the form and
                // as its format argument.
                val text = textState.value?.run {
                    if (fragmentIsEditing) stringResource(id = stringRes)
                    else LocalContext.current.resources.getQuantityString(stringRes, quantity, quantity)
                }.orEmpty()

                Row(
                    modifier = Modifier
                        .heightIn(
                            min = dimensionResource(id = R.dimen.sg_min_touch_size)
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    DesignSystemText(
                        text = text,
                        style = DesignSystemTypography.Style.Text3Strong,
                        color = DesignSystemTypography.Color.PrimaryAlt
                    )
                }
            }

            AnimatedVisibility(
                visible = loadingState.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                ticketSaleProgressButtonContent(this)
            }
        }
    }
}

/**
 * The row is at least the minimum touch size tall and spans the full width, so the loading state
 * still fills a touch-sized area.
 */
val ticketSaleProgressButtonContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = Modifier
            .heightIn(min = dimensionResource(R.dimen.sg_min_touch_size))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No progress value is passed, so the spinner runs indefinitely until this content is
        // removed.
        CircularProgressIndicator(
            modifier = Modifier.size(dimensionResource(R.dimen.sg_progress_button_progress_height)),
            color = DesignSystemTheme.colors.textPrimaryAlt
        )
    }
}
