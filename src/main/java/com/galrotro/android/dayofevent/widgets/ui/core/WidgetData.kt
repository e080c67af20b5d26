package com.galrotro.android.dayofevent.widgets.ui.core

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse

/** A widget as a screen shows it: which one of the response it is, and its data. */
data class WidgetData(
    val request: WidgetsResponse.WidgetRequest,
    val widgetResponse: WidgetsResponse.Widget,
)
