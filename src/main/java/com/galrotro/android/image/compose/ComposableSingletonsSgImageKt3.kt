/*
 * Holds a composable taking SgImageAttributes that renders nothing and ignores its argument.
 */
package com.galrotro.android.image.compose

import androidx.compose.runtime.Composable

internal val ComposableSingletonsSgImageKt3: @Composable (SgImageAttributes) -> Unit = { }
