/*
 * Keeps one composable lambda that renders AnimatedCircularProgressIndicator with the same size
 * and colour as the 0.8f case but different animation data.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme

internal object ComposableSingletonsAnimatedCircularProgressIndicatorKt2 {
  /**
   * Progress goes from 0f to 0.5f over an animationTime of 5_000, and the callback lambda is
   * empty.
   */
  val `lambda-1`: @Composable () -> Unit = {
    AnimatedCircularProgressIndicator(
        barThickness = 0.3.dp,
        backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
        diameter = 60.dp,
        animationData = AnimationData(
            startPercentCompleted = 0f,
            percentCompleted = 0.5f,
            animationTime = 5_000,
            false,
        ) { },
    )
  }
}
