/*
 * Implements the design-system theme as a singleton. Its composable getters for colors,
 * dimensions, typography, Material colors, shapes, typography and the ripple theme each read a
 * ComposableCache, passing the hash of the legacy context's theme as the key. Breakpoints are
 * built from legacy common dimensions, and grids are built per window width. Internal helpers
 * resolve color attributes against the legacy context theme and convert Dp to sp, and a layout
 * modifier trims the measured height of text.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.galrotro.android.compose.theme

import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.galrotro.android.compose.extensions.ComposableCache
import com.galrotro.android.compose.view.core.SgLegacyContext
import com.galrotro.android.design.abi.theme.DesignSystemBreakpointFactory
import com.galrotro.android.design.abi.theme.DesignSystemColors
import com.galrotro.android.design.abi.theme.DesignSystemDimensions
import com.galrotro.android.design.abi.theme.DesignSystemGridFactory
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import kotlin.math.roundToInt

public object GalroTroTheme : DesignSystemTheme {

    /**
     * Each cache is paired with a getter that passes contextThemeHash(), so every read is keyed on
     * the theme in effect at that point in composition.
     */
    private val colorsCache = ComposableCache<DesignSystemColors> { GalroTroThemeColorsCache() }

    @get:Composable
    override val colors: DesignSystemColors
        get() = colorsCache.value(contextThemeHash())

    private val dimensionsCache = ComposableCache<DesignSystemDimensions> { GalroTroThemeDimensionsCache() }

    @get:Composable
    override val dimensions: DesignSystemDimensions
        get() = dimensionsCache.value(contextThemeHash())

    private val typographyCache = ComposableCache<DesignSystemTypography> { TypographyCache() }

    @get:Composable
    override val typography: DesignSystemTypography
        get() = typographyCache.value(contextThemeHash())

    /**
     * The small and medium widths are read from resources each time the factory runs, and large is
     * set to Dp.Infinity, so the largest breakpoint has no upper width bound.
     */
    override val breakpointFactory: DesignSystemBreakpointFactory =
        DesignSystemBreakpointFactory { resources ->
            val smallBreakpoint = SgLegacyCommonDimens.smallBreakpoint(resources)
            val mediumBreakpoint = SgLegacyCommonDimens.mediumBreakpoint(resources)

            object : AbstractCanonicalBreakpoints() {
                override val small: Dp = smallBreakpoint.toDp()
                override val medium: Dp = mediumBreakpoint.toDp()
                override val large: Dp = Dp.Infinity
            }
        }

    override val gridFactory: DesignSystemGridFactory =
        DesignSystemGridFactory { windowWidth -> GalroTroThemeGridFactory(windowWidth) }

    private val materialColorsCache = ComposableCache<Colors> { GalroTroThemeMaterialColorsCache() }

    @get:Composable
    override val materialColors: Colors
        get() = materialColorsCache.value(contextThemeHash())

    private val materialShapesCache = ComposableCache<Shapes> { GalroTroThemeMaterialShapesCache() }

    @get:Composable
    override val materialShapes: Shapes
        get() = materialShapesCache.value(contextThemeHash())

    private val materialTypographyCache = ComposableCache<Typography> { GalroTroThemeMaterialTypographyCache() }

    @get:Composable
    override val materialTypography: Typography
        get() = materialTypographyCache.value(contextThemeHash())

    /**
     * The cache holds StandardRippleTheme values, while the getter at the next property exposes
     * them only as RippleTheme.
     */
    private val materialRippleThemeCache = ComposableCache<StandardRippleTheme> { GalroTroThemeMaterialRippleThemeCache() }

    @get:Composable
    override val materialRippleTheme: RippleTheme
        get() = materialRippleThemeCache.value(contextThemeHash())

    // Cache key: changes whenever the legacy context's theme changes.
    @Composable
    private fun contextThemeHash(): Int = SgLegacyContext.getContext().theme.hashCode()

    @Composable
    internal fun extractColorAttribute(@AttrRes attrResId: Int): Color {
        val tv = TypedValue()

        val context = SgLegacyContext.getContext()

        // Passing true for resolveRefs follows attribute references to their final value, and
        // tv.data is then read as an ARGB color int.
        if (context.theme.resolveAttribute(attrResId, tv, true)) {
            return Color(tv.data)
        } else {
            // An unset attribute has no fallback color; the error message names the attribute
            // through getResourceName so the missing theme entry can be found.
            throw IllegalArgumentException(
                """
                    |GalroTroTheme requires a value for the ${
                    context.resources.getResourceName(attrResId)
                } attribute to 
                    |be set in your app theme. You can either set the attribute in your theme or update your theme 
                    |to inherit from Theme.MaterialComponents (or a descendant).
                """.trimMargin()
            )
        }
    }

    /**
     * The conversion uses the current density's font scale, so at fontScale 1.5 a 16.dp value
     * gives about 10.67.sp, and at fontScale 1 it gives 16.sp.
     */
    @Composable
    internal fun toSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }
}

internal fun Modifier.clipTextHeight(topAdjustmentSp: TextUnit, bottomAdjustmentSp: TextUnit): Modifier =
    this.then(ClipVerticalHeightModifier(topAdjustmentSp, bottomAdjustmentSp))

// Shrinks the measured height by the given top and bottom amounts.
private class ClipVerticalHeightModifier(
    val clipTopSp: TextUnit,
    val clipBottomSp: TextUnit
) : LayoutModifier {

    // The child is measured with the incoming constraints unchanged, and only the reported height
    // and the placement offset are adjusted.
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val topPx = clipTopSp.toPx()
        val bottomPx = clipBottomSp.toPx()
        // With top 4px and bottom 2px, the offset is -2, so the child is placed 2px above the
        // layout's top edge.
        val verticalOffset = bottomPx - topPx
        // With a 40px child and the same 4px and 2px, the reported height is 40 - 6 = 34.
        // coerceAtLeast(0) keeps the height at zero when the two adjustments add up to more than
        // the child's height.
        return layout(
            placeable.width,
            (placeable.height - (topPx + bottomPx).roundToInt()).coerceAtLeast(0)
        ) {
            placeable.place(0, verticalOffset.roundToInt())
        }
    }
}
