package com.galrotro.android.design.abi.entity

/**
 * The class of the window's width: up to the small breakpoint, up to the medium one, or wider.
 */
enum class HorizontalBreakpoint {
    Small,
    Medium,
    Large,
}
