package com.galrotro.android.dayofevent.widgets.directions.google

/** The directions HTTP API. */
interface GoogleMapsDirectionsService
