/*
 * Single entry point that takes any NavDestination as its target.
 */
package com.galrotro.contract.navigation

interface Navigator {
    fun navigate(destination: NavDestination)
}
