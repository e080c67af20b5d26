package com.galrotro.android.sdk.dagger

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.featureflag.core.repository.FeatureFlagRepository
import com.galrotro.navigation.utils.ContextPoolLifecycleAwareScheduler
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import okhttp3.HttpUrl
import okhttp3.Interceptor

/** What the SDK graph hands on to the feature host's graph. */
class SdkLegacyBridgingContainer(
    val application: Application,
    val legacyNavigationScheduler: ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure>,
    val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>,
    val navigationControllerNavigationQueue: DependencyFunctionCallingQueue<NavController>,
    val globalFullSpanInterceptors: List<Interceptor>,
    val globalNetworkInterceptors: List<Interceptor>,
    val apiBaseUrl: HttpUrl,
    val authController: AuthController,
    val featureFlagRepository: FeatureFlagRepository,
    val crashReporter: CrashReporter,
    val logger: Logger,
    val resourcesHelper: ResourcesHelper,
    val rxSchedulerFactory2: RxSchedulerFactory2
)
