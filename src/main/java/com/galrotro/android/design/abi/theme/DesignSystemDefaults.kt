package com.galrotro.android.design.abi.theme

import com.galrotro.android.compose.theme.GalroTroTheme

/**
 * The theme that Compose screens get when their entry point is given none.
 */
object DesignSystemDefaults {
    val theme: DesignSystemTheme = GalroTroTheme
}
