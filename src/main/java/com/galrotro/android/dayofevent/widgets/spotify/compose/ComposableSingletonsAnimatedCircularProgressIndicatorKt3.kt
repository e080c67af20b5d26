/*
 * Keeps one composable lambda that renders AnimatedCircularProgressIndicator with a barThickness
 * of 0.0.dp; its other arguments match the 0.5f, 5_000 case.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme

internal object ComposableSingletonsAnimatedCircularProgressIndicatorKt3 {
  /**
   * The 60.dp diameter and theme background are the same as in the other indicator lambdas.
   */
  val `lambda-1`: @Composable () -> Unit = {
    AnimatedCircularProgressIndicator(
        barThickness = 0.0.dp,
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
