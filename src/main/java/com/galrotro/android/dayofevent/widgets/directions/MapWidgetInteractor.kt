package com.galrotro.android.dayofevent.widgets.directions

/** Loads the directions widget's route. */
interface MapWidgetInteractor
