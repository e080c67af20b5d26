package com.galrotro.anvil.feature

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/** Makes the features' fragments (by class name) in their host graph; any other fragment as usual. */
class FeatureFragmentFactory(
    private val providers: Map<String, FragmentFeatureProvider<*, *, *>>,
    val scopingManager: FeatureScopingManager,
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val provider = providers[className] ?: return super.instantiate(classLoader, className)
        return provider.create(checkNotNull(scopingManager.host) { "The features' host graph is not made" })
    }
}
