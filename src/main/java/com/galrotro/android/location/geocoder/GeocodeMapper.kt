package com.galrotro.android.location.geocoder

/** Turns a location into a place (country, city). */
interface GeocodeMapper
