/*
 * Gets from any Context the view component registered under WidgetViewInjector's name, cast to
 * that type.
 */
package com.galrotro.android.dayofevent.widgets

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils

val Context.viewInjector
  get() = GalroTroDaggerUtils.getViewComponent(this, WidgetViewInjector.COMPONENT_NAME)
    as WidgetViewInjector
