package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme

internal object ComposableSingletonsAnimatedCircularProgressIndicatorKt3 {
  /**
   * Same as the 5_000 duration case except strokeWidth is 0.0f, covering a stroke with no width.
   */
  val `lambda-1`: @Composable () -> Unit = {
    AnimatedCircularProgressIndicator(
        strokeWidth = 0.0f,
        backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
        sideLength = 60.dp,
        animationData = AnimationData(
            fromProgress = 0f,
            toProgress = 0.5f,
            duration = 5_000,
            false,
        ) { },
    )
  }
}
