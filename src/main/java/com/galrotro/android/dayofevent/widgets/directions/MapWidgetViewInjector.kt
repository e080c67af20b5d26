/*
 * For the directions package, resolves the MapWidgetViewInjector view component from any Context
 * using its component name.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView
import com.galrotro.android.dagger.GalroTroDaggerUtils

val Context.viewInjector
  get() = GalroTroDaggerUtils.getViewComponent(this, MapWidgetViewInjector.COMPONENT_NAME)
    as MapWidgetViewInjector

/** Injects the views of the directions widget. The SDK's UI graph is one; views reach it through [viewInjector]. */
interface MapWidgetViewInjector {
    fun inject(view: MapWidgetLyftView)

    companion object {
        const val COMPONENT_NAME = "MapWidgetViewInjector"
    }
}
