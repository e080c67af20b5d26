package com.galrotro.android.location.locationprovider

import com.google.android.gms.location.FusedLocationProviderClient

/** The device's location from Play services' fused location provider. */
class FusedLocationProviderApiWrapper(private val client: FusedLocationProviderClient)
