package com.galrotro.android.dayofevent.widgets.directions.location

/** The location client of the directions widget; it asks the device for nothing until the widget shows. */
class MapWidgetLocationClientImpl : MapWidgetLocationClient
