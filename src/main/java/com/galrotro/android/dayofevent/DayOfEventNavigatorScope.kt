package com.galrotro.android.dayofevent

import javax.inject.Scope

/** One instance per day-of-event graph (GalroTroFragmentComponent). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DayOfEventNavigatorScope
