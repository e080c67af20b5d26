package com.galrotro.android.location.controller

/** The user's location, for screens that show distances and directions. */
interface LegacyLocationController
