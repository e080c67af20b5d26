package com.galrotro.android.epoxy

import android.app.Application
import com.airbnb.epoxy.EpoxyController
import com.galrotro.android.contract.initializable.AppInitializer

/** The SDK's lists rebind only the rows whose models changed. */
class GalroTroEpoxyInitializer : AppInitializer {
    override fun init(application: Application) {
        EpoxyController.setGlobalDuplicateFilteringDefault(true)
    }
}
