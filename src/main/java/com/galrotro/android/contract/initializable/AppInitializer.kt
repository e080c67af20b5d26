package com.galrotro.android.contract.initializable

import android.app.Application

/** A step of the SDK's start, run once when the host app starts. */
interface AppInitializer {
    fun init(application: Application)
}
