package com.galrotro.android.dayofevent.tracking

/** Day-of-event usage tracking of the host. */
interface DayOfEventTracking
