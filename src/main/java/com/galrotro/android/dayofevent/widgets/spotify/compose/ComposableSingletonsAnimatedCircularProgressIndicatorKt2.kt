package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme

internal object ComposableSingletonsAnimatedCircularProgressIndicatorKt2 {
  /**
   * Progress goes from 0 to 0.5 over a non-zero duration of 5_000, with a 0.3f stroke.
   */
  val `lambda-1`: @Composable () -> Unit = {
    AnimatedCircularProgressIndicator(
        strokeWidth = 0.3f,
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
