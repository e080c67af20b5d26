package com.galrotro.android.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController

/** A list of given models in which a model of an id already shown is left out (Epoxy refuses duplicate ids). */
class NoDuplicateSimpleEpoxyController : SimpleEpoxyController() {
    override fun setModels(models: List<EpoxyModel<*>>) {
        super.setModels(models.distinctBy { it.id() })
    }
}
