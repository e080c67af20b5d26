package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent

/** The SDK's UI graph, which injects this package's views. */
fun Context.getViewInjector(): GalroTroSdkUiComponent = GalroTroDaggerUtils.getViewComponent(this)
