/*
 * Lets any Context in this package get the GenericListWidgetViewInjector component, looked up by
 * its name and cast to that type.
 */
package com.galrotro.android.dayofevent.widgets.genericlist

import android.content.Context
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView
import com.galrotro.android.dagger.GalroTroDaggerUtils

val Context.viewInjector get() = GalroTroDaggerUtils.getViewComponent(this, GenericListWidgetViewInjector.COMPONENT_NAME)
  as GenericListWidgetViewInjector

/** Injects the views of the generic list widget. The SDK's UI graph is one; views reach it through [viewInjector]. */
interface GenericListWidgetViewInjector {
    fun inject(view: GenericListBannerView)

    fun inject(view: GenericListRowItemView)

    companion object {
        const val COMPONENT_NAME = "GenericListWidgetViewInjector"
    }
}
