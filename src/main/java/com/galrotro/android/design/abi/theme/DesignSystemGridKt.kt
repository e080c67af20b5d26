/*
 * Declares the composition local for the current grid, and reading it without a provider throws
 * instead of falling back to a default.
 */
@file:JvmName("DesignSystemGridKt")

package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalGrid: ProvidableCompositionLocal<DesignSystemGrid> = staticCompositionLocalOf<DesignSystemGrid> {
    error("No DesignSystemGrid provided")
}
