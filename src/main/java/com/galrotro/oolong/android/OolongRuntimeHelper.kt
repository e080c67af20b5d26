package com.galrotro.oolong.android

import android.os.Parcelable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sends a message to the running loop. */
typealias Dispatch<Msg> = (Msg) -> Unit

/** Work a step leaves to do, such as a call to the API; it may dispatch messages when done. */
typealias Effect<Msg> = suspend (Dispatch<Msg>) -> Unit

/** A step's new model and the effect it leaves to do. */
typealias Next<Model, Msg> = Pair<Model, Effect<Msg>>

/**
 * Runs a screen's loop: [init] makes the first model from the screen's [Flags] (its arguments),
 * [update] makes the next model from each message, [view] turns each model into the screen's props,
 * and each step's effect runs in the screen's scope.
 */
class OolongRuntimeHelper<Msg, Model, Props, Flags : Parcelable>(
    private val init: (Flags) -> Next<Model, Msg>,
    private val update: (Msg, Model) -> Next<Model, Msg>,
    private val view: (Model, Dispatch<Msg>) -> Props,
) {
    private var model: Model? = null
    private var scope: CoroutineScope? = null
    private var render: (Props) -> Unit = {}

    /**
     * Shows the loop's props through [render], effects running in [scope] (the screen's, on the main
     * thread). The first start makes the model from [flags]; a later one (a new view) keeps it.
     */
    fun start(scope: CoroutineScope, flags: Flags, render: (Props) -> Unit) {
        this.scope = scope
        this.render = render
        val current = model
        if (current == null) step(init(flags)) else render(view(current, ::dispatch))
    }

    fun dispatch(message: Msg) {
        model?.let { step(update(message, it)) }
    }

    private fun step(next: Next<Model, Msg>) {
        model = next.first
        render(view(next.first, ::dispatch))
        scope?.launch { next.second(::dispatch) }
    }
}

/** The effect of a step that leaves nothing to do. */
fun <Msg> none(): Effect<Msg> = {}
