package com.galrotro.android.dayofevent.calendar

/** Tells the event tickets screen that a calendar was picked for the event. */
interface CalendarSelectNotifier
