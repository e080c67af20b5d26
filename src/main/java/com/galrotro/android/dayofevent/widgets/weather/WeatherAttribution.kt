package com.galrotro.android.dayofevent.widgets.weather

/** Credits the weather data an event's widgets show. */
interface WeatherAttribution
