package com.galrotro.anvil.feature

/** The scope the features of one activity are made in: the activity's host graph, once it is made. */
class FeatureScopingManager {
    var host: Any? = null
}
