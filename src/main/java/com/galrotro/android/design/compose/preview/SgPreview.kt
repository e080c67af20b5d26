package com.galrotro.android.design.compose.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.compose.view.core.SgComposeEntrypoint

/**
 * Marks a design system preview.
 */
@Preview
annotation class SgPreview

/**
 * Shows preview content as the SDK's screens show it: under the design system theme.
 */
@Composable
fun SgPreview(content: @Composable () -> Unit) {
    SgComposeEntrypoint(content = content)
}
