@file:Suppress("DEPRECATION_ERROR")

package com.galrotro.android.design.abi.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import com.galrotro.android.design.abi.entity.HorizontalBreakpoint

/**
 * A composable theme that can be applied across all design needs.
 *
 * @property breakpointFactory A factory responsible for implementing the breakpoints for the app.
 * The breakpointFactory will be used to inform responsive design, and the resulting breakpoint
 * value will be made accessible with [LocalBreakpoint]
 * @property colors The colors for the application, accessible anywhere via [LocalColors]
 * @property dimensions The dimensions for the application, accessible anywhere via [LocalDimensions]
 * @property gridFactory A factory responsible for implementing the grid for the app. The gridFactory
 * will be used to generate a [DesignSystemGrid], corresponding to the results of
 * [gridFactory.configureGrid] and will be accessible via [LocalGrid]
 * @property materialColors The colors for the application, accessible anywhere via [MaterialTheme],
 * this is done by applying material UI's [MaterialTheme] block internally.
 * @property materialRippleTheme Material Ui's [RippleTheme] theme, made available via
 * [LocalRippleTheme]
 * @property materialShapes Material Ui's [Shapes] theme, accessible anywhere via
 * [MaterialTheme.shapes]
 * @property materialTypography Material Ui's [Typography] theme, accessible anywhere via
 * [MaterialTheme.typography], this is done by applying material UI's [MaterialTheme] block internally.
 * @property typography The typography for the application, made accessible via [LocalTypography]
 */
public interface DesignSystemTheme {
    /**
     * The factories are plain properties, not composable, because they are called with the
     * measured width to derive values.
     */
    public val breakpointFactory: DesignSystemBreakpointFactory
    public val gridFactory: DesignSystemGridFactory

    /**
     * Composable getters let implementations read composition locals when building their values.
     */
    @get:Composable
    public val colors: DesignSystemColors

    @get:Composable
    public val materialColors: Colors

    @get:Composable
    public val materialRippleTheme: RippleTheme

    @get:Composable
    public val materialShapes: Shapes

    @get:Composable
    public val materialTypography: Typography

    @get:Composable
    public val typography: DesignSystemTypography

    @get:Composable
    public val dimensions: DesignSystemDimensions

    public companion object {

        /**
         * Private getters that only supply fallbacks for the invoke block.
         */
        @get:Composable
        @get:ReadOnlyComposable
        private val breakpointFactory: DesignSystemBreakpointFactory
            get() = LocalBreakpointFactory.current

        @get:Composable
        @get:ReadOnlyComposable
        public val breakpoint: HorizontalBreakpoint
            get() = LocalBreakpoint.current.breakpoint

        @get:Composable
        public val colors: DesignSystemColors
            get() = LocalColors.current

        @get:Composable
        @get:ReadOnlyComposable
        public val grid: DesignSystemGrid
            get() = LocalGrid.current

        @get:Composable
        @get:ReadOnlyComposable
        private val gridFactory: DesignSystemGridFactory
            get() = LocalGridFactory.current

        @get:Composable
        public val typography: DesignSystemTypography
            get() = LocalTypography.current

        @get:Composable
        public val dimensions: DesignSystemDimensions
            get() = LocalDimensions.current

        /**
         * Provides the values of [themeOverride], falling back to the currently provided values
         * for anything it doesn't supply.
         */
        @Composable
        public operator fun invoke(
            themeOverride: DesignSystemTheme? = null,
            content: @Composable () -> Unit,
        ) {
            val configuration = LocalContext.current.resources.displayMetrics
            // Converts the display width from pixels to dp, e.g. 1080 px at density 2.625 gives
            // about 411 dp; both the breakpoint and the grid are derived from this value.
            val breakpoint = Dp(configuration.widthPixels / configuration.density)

            // Without an override factory, the factory already provided by an enclosing theme is
            // reused, so nested calls recompute from the same factory.
            val designSystemBreakpoint =
                themeOverride?.breakpointFactory?.createBreakpoints(breakpoint)
                    ?: breakpointFactory.createBreakpoints(breakpoint)
            val designSystemGrid =
                themeOverride?.gridFactory?.configureGrid(breakpoint)
                    ?: gridFactory.configureGrid(breakpoint)

            // The fallbacks read the enclosing locals before these new values are provided, so any
            // member the override leaves null keeps the parent's value.
            CompositionLocalProvider(
                LocalBreakpoint provides designSystemBreakpoint,
                LocalBreakpointFactory provides (themeOverride?.breakpointFactory ?: breakpointFactory),
                LocalColors provides (themeOverride?.colors ?: colors),
                LocalDimensions provides (themeOverride?.dimensions ?: dimensions),
                LocalGrid provides designSystemGrid,
                LocalGridFactory provides (themeOverride?.gridFactory ?: gridFactory),
                LocalTypography provides (themeOverride?.typography ?: typography)
            ) {
                // Nested inside the providers so content sees both sets of values; unset Material
                // values fall back to the enclosing MaterialTheme's.
                MaterialTheme(
                    colors = themeOverride?.materialColors ?: MaterialTheme.colors,
                    shapes = themeOverride?.materialShapes ?: MaterialTheme.shapes,
                    typography = themeOverride?.materialTypography ?: MaterialTheme.typography
                ) {
                    // This stays inside MaterialTheme because MaterialTheme provides its own
                    // LocalRippleTheme, which would hide an override provided outside it. Without
                    // an override, the ripple MaterialTheme provides is kept.
                    CompositionLocalProvider(
                        LocalRippleTheme provides (themeOverride?.materialRippleTheme ?: LocalRippleTheme.current)
                    ) {
                        content()
                    }
                }
            }
        }
    }
}
