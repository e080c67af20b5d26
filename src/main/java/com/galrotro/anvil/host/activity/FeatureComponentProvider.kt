package com.galrotro.anvil.host.activity

/** The activity's host graph, which holds the features' components. */
fun interface FeatureComponentProvider {
    fun featureComponents(): Any
}
