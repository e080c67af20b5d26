package com.galrotro.navigation.utils

/** Calls functions with a [T] (an activity, a nav controller) once one is there; until then they wait. */
interface DependencyFunctionCallingQueue<T> {
    fun call(function: (T) -> Unit)

    /** The [T] to call with from now on, or null while there is none. */
    fun provide(dependency: T?)
}

open class DependencyFunctionCallingQueueImpl<T> : DependencyFunctionCallingQueue<T> {
    private var dependency: T? = null
    private val waiting = ArrayDeque<(T) -> Unit>()

    override fun call(function: (T) -> Unit) {
        dependency?.let(function) ?: waiting.addLast(function)
    }

    override fun provide(dependency: T?) {
        this.dependency = dependency
        if (dependency != null) while (waiting.isNotEmpty()) waiting.removeFirst()(dependency)
    }
}
