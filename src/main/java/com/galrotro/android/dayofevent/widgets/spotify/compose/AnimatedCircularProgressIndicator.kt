/*
 * Draws a ring that animates from a start fraction to a target fraction over a set time and then
 * calls back. A new Animatable is made whenever the start, target or duration changes, and the
 * LaunchedEffect keyed on it starts a fresh run. Pausing restarts the effect, which cancels the
 * running animation and leaves the ring where it stopped.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A ring's run: from [startPercentCompleted] to [percentCompleted] (0 to 1) in [animationTime] ms,
 * then [onAnimationFinished]. An [isInitial] ring shows faint, as nothing has played yet.
 */
data class AnimationData(
    val startPercentCompleted: Float,
    val percentCompleted: Float,
    val animationTime: Int,
    val isInitial: Boolean,
    val animationCurve: Easing = LinearEasing,
    val onAnimationFinished: () -> Unit,
)

/** A progress ring over a track of [backgroundColor] at [backgroundOpacity]; it holds still while [pauseAnimation]. */
@Composable
fun AnimatedCircularProgressIndicator(
    backgroundColor: Color,
    backgroundOpacity: Float = 0.4f,
    barThickness: Dp,
    diameter: Dp,
    animationData: AnimationData,
    pauseAnimation: Boolean = false,
) {
    /**
     * The keys leave out isInitial, the curve and the callback, so changing only those keeps the
     * running animation.
     */
    val progress = remember(animationData.startPercentCompleted, animationData.percentCompleted, animationData.animationTime) {
        Animatable(animationData.startPercentCompleted)
    }
    /**
     * Lets the effect call the newest callback without restarting when a new lambda arrives on
     * recomposition.
     */
    val onFinished = rememberUpdatedState(animationData.onAnimationFinished)
    LaunchedEffect(progress, pauseAnimation) {
        if (!pauseAnimation) {
            // Resuming after a pause runs a full animationTime tween from the current value:
            // paused at 0.5 of a 3000 ms run from 0 to 1, the remaining 0.5 takes another 3000 ms.
            progress.animateTo(animationData.percentCompleted, tween(animationData.animationTime, easing = animationData.animationCurve))
            // Skipped when the run is cancelled, because animateTo then throws
            // CancellationException.
            onFinished.value()
        }
    }
    /**
     * An initial ring draws its bar in the track colour, so it looks empty whatever its progress.
     */
    val track = backgroundColor.copy(alpha = backgroundOpacity)
    CircularProgressIndicator(
        progress = progress.value,
        modifier = Modifier.size(diameter),
        color = if (animationData.isInitial) track else backgroundColor,
        strokeWidth = barThickness,
        backgroundColor = track,
    )
}
