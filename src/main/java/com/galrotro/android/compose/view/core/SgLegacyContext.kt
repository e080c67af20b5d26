/*
 * Exposes the calling composition's LocalContext. It works only from composable code and serves as
 * SgComposeEntrypoint's default context.
 */
package com.galrotro.android.compose.view.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

public object SgLegacyContext {
    @Composable
    public fun getContext(): Context {
        return LocalContext.current
    }
}
