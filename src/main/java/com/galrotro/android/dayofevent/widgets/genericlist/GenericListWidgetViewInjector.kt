/*
 * Lets any Context in this package get the GenericListWidgetViewInjector component, looked up by
 * its name and cast to that type.
 */
package com.galrotro.android.dayofevent.widgets.genericlist

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils

val Context.viewInjector get() = GalroTroDaggerUtils.getViewComponent(this, GenericListWidgetViewInjector.COMPONENT_NAME)
  as GenericListWidgetViewInjector
