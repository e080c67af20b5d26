package com.galrotro.anvil.feature

import androidx.fragment.app.Fragment

/**
 * Makes a feature's fragment [F] from the activity's host graph, which implements [P] and hands
 * out the feature's component [C].
 */
class FragmentFeatureProvider<F : Fragment, P : Any, C : Any>(
    val fragmentClass: Class<F>,
    private val parentClass: Class<P>,
    private val component: (P) -> C,
    private val fragment: (C) -> F,
) {
    fun create(host: Any): F = fragment(component(parentClass.cast(host)!!))
}
