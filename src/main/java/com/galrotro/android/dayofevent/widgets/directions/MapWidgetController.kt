package com.galrotro.android.dayofevent.widgets.directions

/** Drives the directions widget. */
interface MapWidgetController
