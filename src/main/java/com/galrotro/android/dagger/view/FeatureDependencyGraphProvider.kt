/*
 * Declared as a fun interface, so a lambda can stand in for it.
 */
package com.galrotro.android.dagger.view

/**
 * Provides a [FeatureDependencyGraph].
 */
fun interface FeatureDependencyGraphProvider<T> {
    fun provide(): FeatureDependencyGraph<T>
}
