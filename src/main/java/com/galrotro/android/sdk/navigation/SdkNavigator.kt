/*
 * Maps contract navigation destinations onto navigation-graph calls through the wrapped
 * controller. Only the payout verify shared destination navigates; app destinations throw, and any
 * other shared destination is silently ignored.
 */
package com.galrotro.android.sdk.navigation

import com.galrotro.android.payoutverify.view.PayoutVerifyFragmentArgs
import com.galrotro.contract.navigation.NavControllerAbstraction
import com.galrotro.contract.navigation.NavDestination
import com.galrotro.contract.navigation.Navigator

internal class SdkNavigator(
    private val navController: NavControllerAbstraction,
) : Navigator {

    override fun navigate(destination: NavDestination) {
        when (destination) {
            is NavDestination.AppDestination -> {
                // Callers must route app destinations elsewhere, because this navigator fails fast
                // on them instead of dropping them.
                throw IllegalArgumentException("GalroTro app specific routes are not supported")
            }
            is NavDestination.SharedDestination -> {
                when (destination) {
                    is NavDestination.SharedDestination.PayoutVerify -> {
                        // The payout method travels as fragment arguments bundled into the
                        // navigation call.
                        navController.navigate(
                            R.id.payout_verify_navigation,
                            PayoutVerifyFragmentArgs(destination.payoutMethod).toBundle(),
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
