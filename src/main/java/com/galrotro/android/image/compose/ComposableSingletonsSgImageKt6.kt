/*
 * Holds a second do-nothing composable accepting SgImageAttributes, passed as success by
 * ComposableSingletonsSgImageKt7.
 */
package com.galrotro.android.image.compose

import androidx.compose.runtime.Composable

internal val ComposableSingletonsSgImageKt6: @Composable (SgImageAttributes) -> Unit = { }
