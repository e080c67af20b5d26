package com.galrotro.android.dayofevent.calendar.data

/** The calendar the user adds events to. */
class CalendarPreferences
