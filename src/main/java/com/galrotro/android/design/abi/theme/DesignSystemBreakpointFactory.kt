package com.galrotro.android.design.abi.theme

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import com.galrotro.android.compose.theme.AbstractCanonicalBreakpoints
import com.galrotro.android.design.abi.entity.HorizontalBreakpoint

/**
 * Creates a theme's breakpoints from the current resources.
 */
fun interface DesignSystemBreakpointFactory {
    fun create(resources: Resources): AbstractCanonicalBreakpoints
}

/**
 * The breakpoint that a window width falls in, provided through [LocalBreakpoint].
 */
data class DesignSystemBreakpoint(val breakpoint: HorizontalBreakpoint)

/**
 * Each breakpoint is the upper bound of its class: a width up to [AbstractCanonicalBreakpoints.small]
 * is small, up to [AbstractCanonicalBreakpoints.medium] medium, anything wider large.
 */
@Composable
fun DesignSystemBreakpointFactory.createBreakpoints(windowWidth: Dp): DesignSystemBreakpoint {
    val breakpoints = create(LocalContext.current.resources)
    return DesignSystemBreakpoint(
        when {
            windowWidth <= breakpoints.small -> HorizontalBreakpoint.Small
            windowWidth <= breakpoints.medium -> HorizontalBreakpoint.Medium
            else -> HorizontalBreakpoint.Large
        }
    )
}
