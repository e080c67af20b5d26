/*
 * For the directions package, resolves the MapWidgetViewInjector view component from any Context
 * using its component name.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils

val Context.viewInjector
  get() = GalroTroDaggerUtils.getViewComponent(this, MapWidgetViewInjector.COMPONENT_NAME)
    as MapWidgetViewInjector
