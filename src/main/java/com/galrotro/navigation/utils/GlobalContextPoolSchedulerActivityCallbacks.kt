/*
 * Feeds the scheduler the activity lifecycle. A FragmentActivity moves to the front of the pool
 * when it resumes, so queued work runs on it, and it leaves the pool when it pauses. The other
 * callbacks do nothing.
 */
package com.galrotro.navigation.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.galrotro.domain.common.failure.domain.UnknownDomain

/** Keeps [scheduler] told which of the app's activities is in front. */
class GlobalContextPoolSchedulerActivityCallbacks(
    private val scheduler: ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure>
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // Any other kind of activity is ignored, so scheduled work never receives a plain
        // Activity.
        if (activity is FragmentActivity) scheduler.attach(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is FragmentActivity) scheduler.detach(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
