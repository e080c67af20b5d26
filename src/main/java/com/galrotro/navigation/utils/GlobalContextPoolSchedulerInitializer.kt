/*
 * Registers the activity callbacks on the application when init runs, so the scheduler hears of
 * later resumes.
 */
package com.galrotro.navigation.utils

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializer

class GlobalContextPoolSchedulerInitializer(private val callbacks: GlobalContextPoolSchedulerActivityCallbacks) : AppInitializer {
    override fun init(application: Application) = application.registerActivityLifecycleCallbacks(callbacks)
}
