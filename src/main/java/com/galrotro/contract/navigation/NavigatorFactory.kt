package com.galrotro.contract.navigation

/** Makes the navigator of a navigation graph, from its controller. */
fun interface NavigatorFactory {
    fun create(navController: NavControllerAbstraction): Navigator
}
