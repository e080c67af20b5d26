/*
 * Gets from any Context the view component registered under WidgetViewInjector's name, cast to
 * that type.
 */
package com.galrotro.android.dayofevent.widgets

import android.content.Context
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView
import com.galrotro.android.dagger.GalroTroDaggerUtils

val Context.viewInjector
  get() = GalroTroDaggerUtils.getViewComponent(this, WidgetViewInjector.COMPONENT_NAME)
    as WidgetViewInjector

/** Injects the widget views of an event. The SDK's UI graph is one; views reach it through [viewInjector]. */
interface WidgetViewInjector {
    fun inject(view: GenericImageCardView)

    companion object {
        const val COMPONENT_NAME = "WidgetViewInjector"
    }
}
