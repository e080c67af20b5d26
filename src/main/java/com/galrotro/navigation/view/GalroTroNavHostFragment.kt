package com.galrotro.navigation.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.galrotro.android.payoutverify.view.PayoutVerifyFragment
import com.galrotro.android.sdk.anvil.activity.SdkActivityHostComponent
import com.galrotro.android.sdk.navigation.R
import com.galrotro.anvil.host.activity.FeatureComponentProvider

/**
 * The navigation host of the SDK's shared destinations (payout verification), in an activity that
 * holds the SDK's feature host graph. It starts empty; while it is there, its controller takes the
 * navigations that the SDK's navigator queues.
 */
class GalroTroNavHostFragment : NavHostFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = navController.navigatorProvider
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        navController.graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = R.id.galrotro_navigation
            addDestination(FragmentNavigator.Destination(fragments).setClassName(Fragment::class.java.name).apply { id = R.id.galrotro_navigation_start })
            addDestination(FragmentNavigator.Destination(fragments).setClassName(PayoutVerifyFragment::class.java.name).apply { id = R.id.payout_verify_navigation })
            setStartDestination(R.id.galrotro_navigation_start)
        }
        host().navigationControllerNavigationQueue.provide(navController)
    }

    override fun onDestroy() {
        host().navigationControllerNavigationQueue.provide(null)
        super.onDestroy()
    }

    private fun host() = (requireActivity() as FeatureComponentProvider).featureComponents() as SdkActivityHostComponent
}
