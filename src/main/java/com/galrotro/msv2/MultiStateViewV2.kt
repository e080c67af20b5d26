package com.galrotro.msv2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * Shows one of its states at a time. Each state is a layout, inflated the first time the state is
 * shown; its [ViewListener] hears when it is inflated and each time before it is shown.
 */
open class MultiStateViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    abstract class ViewListener<V : View> {
        open fun onInflated(view: V) = Unit

        open fun onBeforeShown(view: V) = Unit
    }

    private class State(@LayoutRes val layout: Int, val listener: ViewListener<View>?) {
        var view: View? = null
    }

    private val states = HashMap<Int, State>()

    /** The state shown, or [NO_STATE]. */
    var viewState = NO_STATE
        private set

    fun setStateLayout(state: Int, @LayoutRes layout: Int, listener: ViewListener<View>?) {
        states[state] = State(layout, listener)
    }

    fun showState(state: Int) {
        val shown = states[state] ?: throw IllegalArgumentException("No layout for state $state")
        val view = shown.view ?: LayoutInflater.from(context).inflate(shown.layout, this, false).also {
            addView(it)
            shown.view = it
            shown.listener?.onInflated(it)
        }
        states.values.forEach { it.view?.visibility = if (it === shown) View.VISIBLE else View.GONE }
        viewState = state
        shown.listener?.onBeforeShown(view)
    }

    companion object {
        const val NO_STATE = -1
    }
}
