/*
 * Runs an action once, after the next global layout pass of a view's tree, when sizes set by
 * layout can be read.
 */
package com.galrotro.android.ui.utilities

import android.view.View
import android.view.ViewTreeObserver

object OnGlobalLayoutHelper {

    /**
     * Runs the action at the view's next global layout, once.
     */
    @JvmStatic
    fun doOnce(view: View, action: () -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before the action runs, so later layout passes,
                // including one the action itself triggers, don't run the action again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        })
    }
}
