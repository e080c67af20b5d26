package com.galrotro.android.dayofevent.ui.util

/** Brightens the screen while a barcode is shown at the event. */
interface ScheduleBrightnessHelper
