package com.galrotro.contract.navigation

import android.os.Bundle

/** A navigation graph's controller, as the navigators use it. */
fun interface NavControllerAbstraction {
    fun navigate(resId: Int, args: Bundle?)
}
