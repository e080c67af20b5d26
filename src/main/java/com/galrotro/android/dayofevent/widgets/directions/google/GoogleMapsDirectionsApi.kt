package com.galrotro.android.dayofevent.widgets.directions.google

/** Directions to the venue. */
interface GoogleMapsDirectionsApi
