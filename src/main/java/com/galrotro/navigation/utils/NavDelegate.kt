/*
 * Property delegate that builds a NavArgs object from a bundle on first read, maps it to a
 * NavDestination, and keeps the result for later reads.
 */
package com.galrotro.navigation.utils

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import com.galrotro.contract.navigation.NavDestination
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

@Suppress("INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER", "INVISIBLE_MEMBER_FROM_SUPER", "INVISIBLE_DEFINITION_FROM_SUPER")
public class NavDelegate<NA : NavArgs, ND : NavDestination>(
    navArgsClassType: KClass<NA>,
    argsProducer: () -> Bundle,
    private val mapper: (NA) -> ND
) {
    private val navArgs = NavArgsLazy(navArgsClassType, argsProducer)
    /**
     * Null means the mapper has not run yet; once set, later reads return this value without
     * calling the mapper again.
     */
    private var cached: ND? = null

    public operator fun getValue(thisRef: Any?, property: KProperty<*>): ND =
        cached ?: mapper(navArgs.value).also {
            cached = it
        }
}
