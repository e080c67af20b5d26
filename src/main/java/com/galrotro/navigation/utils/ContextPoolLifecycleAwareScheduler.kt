package com.galrotro.navigation.utils

import android.content.Context

/**
 * Runs work that needs a screen (such as opening another one) on the screen in front: work
 * scheduled while none is there waits for the next. [F] is the kind of failure such work reports.
 */
class ContextPoolLifecycleAwareScheduler<C : Context, F> {
    private val contexts = ArrayDeque<C>()
    private val waiting = ArrayDeque<(C) -> Unit>()

    fun schedule(work: (C) -> Unit) {
        val context = contexts.lastOrNull()
        if (context == null) waiting.addLast(work) else work(context)
    }

    /** [context] came to the front. */
    fun attach(context: C) {
        contexts.remove(context)
        contexts.addLast(context)
        while (waiting.isNotEmpty()) waiting.removeFirst()(context)
    }

    /** [context] left the front. */
    fun detach(context: C) {
        contexts.remove(context)
    }

    /** Watches for a screen to come to the front; [context] is the screen. */
    class PooledContextObserver(val context: Context)
}
