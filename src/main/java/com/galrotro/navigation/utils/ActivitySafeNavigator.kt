/*
 * Implements Navigator by handing each navigation to an activity that activityExecutor supplies,
 * then asking navigatorFactory for that activity's navigator.
 */
package com.galrotro.navigation.utils

import android.app.Activity
import com.galrotro.contract.navigation.NavDestination
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.NavigatorFactory

public class ActivitySafeNavigator(
    private val activityExecutor: (useActivity: (Activity) -> Unit) -> Unit,
    private val navigatorFactory: NavigatorFactory
) : Navigator {
    public override fun navigate(destination: NavDestination) {
        // The navigator is fetched on each call for whichever activity the executor passes in.
        activityExecutor { activity -> navigatorFactory.getNavigator(activity).navigate(destination) }
    }
}
