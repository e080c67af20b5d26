package com.galrotro.android.dayofevent.widgets.directions.location

/** The device location for the directions widget. */
interface MapWidgetLocationClient
