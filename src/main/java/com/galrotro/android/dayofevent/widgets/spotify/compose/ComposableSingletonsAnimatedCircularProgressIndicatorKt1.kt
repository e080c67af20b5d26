package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * The object and its val are initialized once, so every caller shares this single lambda instance.
 */
internal object ComposableSingletonsAnimatedCircularProgressIndicatorKt1 {
  /**
   * Progress goes from 0 to 0.8 with a duration of 0, the case with no animation time.
   */
  val `lambda-1`: @Composable () -> Unit = {
    AnimatedCircularProgressIndicator(
        strokeWidth = 0.3f,
        backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
        sideLength = 60.dp,
        animationData = AnimationData(
            fromProgress = 0f,
            toProgress = 0.8f,
            duration = 0,
            false,
        ) { },
    )
  }
}
