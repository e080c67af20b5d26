/*
 * Declares the composition locals that carry the design system's breakpoint, colours, dimensions,
 * factories and typography down the tree. Each is static, so providing a new value recomposes
 * everything under the provider rather than only the composables that read it.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The values that [DesignSystemTheme] provides. Like [LocalGrid], none has a default, so reading
 * one outside a DesignSystemTheme throws.
 */
val LocalBreakpoint: ProvidableCompositionLocal<DesignSystemBreakpoint> =
    staticCompositionLocalOf { error("No DesignSystemBreakpoint provided") }

/**
 * Holds the factory, not a breakpoint; the breakpoint for a given width comes from calling
 * createBreakpoints on it.
 */
val LocalBreakpointFactory: ProvidableCompositionLocal<DesignSystemBreakpointFactory> =
    staticCompositionLocalOf { error("No DesignSystemBreakpointFactory provided") }

val LocalColors: ProvidableCompositionLocal<DesignSystemColors> =
    staticCompositionLocalOf { error("No DesignSystemColors provided") }

val LocalDimensions: ProvidableCompositionLocal<DesignSystemDimensions> =
    staticCompositionLocalOf { error("No DesignSystemDimensions provided") }

val LocalGridFactory: ProvidableCompositionLocal<DesignSystemGridFactory> =
    staticCompositionLocalOf { error("No DesignSystemGridFactory provided") }

val LocalTypography: ProvidableCompositionLocal<DesignSystemTypography> =
    staticCompositionLocalOf { error("No DesignSystemTypography provided") }
