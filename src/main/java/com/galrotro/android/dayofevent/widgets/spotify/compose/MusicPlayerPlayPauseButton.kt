/*
 * Draws a play/pause button with a circular progress ring whose motion follows a PlayPause state,
 * and reports clicks and ring completion to the caller as a next state. The composable picks the
 * icon and click result from the state. getAnimationData turns the state and millisecond counts
 * into an AnimationData that sets where the ring starts, where it ends and how long it takes. Both
 * the click and the end of the ring's animation go through the same onClick, with the state chosen
 * by PlayPause.State helpers, so the caller holds the state and passes it back in.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.galrotro.android.dayofevent.widgets.spotify.R
import com.galrotro.android.dayofevent.widgets.spotify.compose.PlayPause.State
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview
import kotlin.math.roundToInt

@Composable
internal fun MusicPlayerPlayButtonView(
    data: PlayPause,
    iconSize: Dp,
    modifier: Modifier = Modifier,
    onClick: (PlayPause.State) -> Unit,
) {
    val clickState = data.state
    val iconResId = PlayPause.State.getIconResId(clickState)
    // Remembered so the same source survives recomposition; with indication set to null, pressing
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The click reads data.state when it happens, and it is ignored whenever getOnClickState
    // returns null.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .clickable(
                indication = null,
                interactionSource = interactionSource,
                onClick = {
                    PlayPause.State.getOnClickState(data.state)?.let { onClick(it) }
                }
            )
    ) {
        // The ring is composed before the icon, so the centred icon draws on top of it.
        AnimatedCircularProgressIndicator(
            backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
            backgroundOpacity = 0.4F,
            barThickness = dimensionResource(R.dimen.sg_circular_progress_bar_thickness),
            diameter = dimensionResource(R.dimen.sg_spotify_progress_bar_diameter),
            animationData = getAnimationData(data, onClick),
            pauseAnimation = !PlayPause.State.shouldRunAnimation(clickState),
        )

        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .align(Alignment.Center),
            tint = DesignSystemTheme.colors.backgroundPrimary,
        )
    }
}

private fun getAnimationData(
    data: PlayPause,
    onClick: (PlayPause.State) -> Unit,
): AnimationData {
    val startPercentCompleted = data.calculateStartPercentCompleted()
    // Wraps the state from getAnimationCallbackState in a callback that reports it through
    // onClick; a null state gives a no-op, so the ring always receives a callback.
    val animationCallback: () -> Unit = PlayPause.State.getAnimationCallbackState(data.state)?.let {
        {
            onClick(it)
        }
    } ?: {}

    return when (data.state) {
        // These states keep the ring still: start and target are equal and the duration is zero,
        // so it holds the current fraction. isInitial is true only for INITIAL.
        State.INITIAL,
        State.INITIAL_RECYCLED,
        State.PAUSED,
        -> AnimationData(
            startPercentCompleted = startPercentCompleted,
            percentCompleted = startPercentCompleted,
            animationTime = 0,
            isInitial = data.state == State.INITIAL,
            onAnimationFinished = animationCallback,
        )

        // Runs from the current fraction to full over the remaining milliseconds, e.g. 12000 ms
        // done and 8000 left animates 0.6 to 1 over 8000 ms.
        State.PLAYING -> AnimationData(
            startPercentCompleted = startPercentCompleted,
            percentCompleted = 1F,
            animationTime = data.msLeftInProgress,
            isInitial = false,
            onAnimationFinished = animationCallback,
        )

        // Runs back to empty in time proportional to the distance: from 0.6 it takes round(1000 ×
        // 0.6) = 600 ms.
        State.REWIND_TO_START -> AnimationData(
            startPercentCompleted = startPercentCompleted,
            percentCompleted = 0F,
            animationTime = (FLOW_BACK_ANIMATION_MS * startPercentCompleted).roundToInt(),
            isInitial = false,
            animationCurve = LinearOutSlowInEasing,
            onAnimationFinished = animationCallback,
        )
    }
}

// Share of the progress already completed; without progress data INITIAL counts as full, anything else as empty.
private fun PlayPause.calculateStartPercentCompleted(): Float {
    // A zero or negative count on either side counts as no progress data, which also keeps the
    // division below from dividing by zero.
    return if (msLeftInProgress <= 0 || msCompletedAmount <= 0) {
        if (state == State.INITIAL) 1F else 0F
    } else {
        // Converting the sum to Float keeps the result fractional rather than truncated.
        msCompletedAmount / (msCompletedAmount + msLeftInProgress).toFloat()
    }
}

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0x00000000.toLong(),
)
fun PlayingStatePreview() {
    SgPreview {
        Box(
            modifier = Modifier.wrapContentSize()
        ) {
            // 12000 ms done and 8000 left: the ring starts at 0.6 and fills over 8000 ms.
            MusicPlayerPlayButtonView(
                data = PlayPause(
                    state = State.PLAYING,
                    msCompletedAmount = 12000,
                    msLeftInProgress = 8000,
                ),
                iconSize = dimensionResource(id = R.dimen.sg_spotify_play_pause_icon_size),
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.sg_spacing_1x)
                    ),
                onClick = {},
            )
        }
    }
}

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0x00000000.toLong(),
)
fun PausedStatePreview() {
    SgPreview {
        Box(
            modifier = Modifier.wrapContentSize()
        ) {
            // Same counts while paused, so the ring stays at 0.6.
            MusicPlayerPlayButtonView(
                data = PlayPause(
                    state = State.PAUSED,
                    msCompletedAmount = 12000,
                    msLeftInProgress = 8000,
                ),
                iconSize = dimensionResource(id = R.dimen.sg_spotify_play_pause_icon_size),
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.sg_spacing_1x)
                    ),
                onClick = {},
            )
        }
    }
}

/**
 * Time for a full rewind from 1 to 0; shorter rewinds scale down linearly.
 */
const val FLOW_BACK_ANIMATION_MS: Int = 1000
