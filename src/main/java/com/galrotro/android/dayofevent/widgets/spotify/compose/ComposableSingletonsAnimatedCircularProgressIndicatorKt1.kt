/*
 * Keeps one composable lambda that renders AnimatedCircularProgressIndicator with fixed arguments:
 * a 0.3.dp bar, a 60.dp diameter and the theme's primary background.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme

internal object ComposableSingletonsAnimatedCircularProgressIndicatorKt1 {
  /**
   * Progress goes from 0f to 0.8f with animationTime 0, and the trailing lambda given to
   * AnimationData is empty.
   */
  val `lambda-1`: @Composable () -> Unit = {
    AnimatedCircularProgressIndicator(
        barThickness = 0.3.dp,
        backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
        diameter = 60.dp,
        animationData = AnimationData(
            startPercentCompleted = 0f,
            percentCompleted = 0.8f,
            animationTime = 0,
            false,
        ) { },
    )
  }
}
