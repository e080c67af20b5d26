package com.galrotro.android.dagger.view

/** The graph of a feature's screen: the dependencies it is made with. */
interface FeatureDependencyGraph<T> {
    val dependencies: T
}
