/*
 * Dagger module that supplies the day-of-event navigator and its helpers, each held once per
 * DayOfEventNavigatorScope. The navigator is built from the router container and support
 * transformers, with the chat flag read from ChatFeatureDelegate. The same instance is exposed
 * again as an AuthenticatedRedirector. A named default support category, built from the
 * application context, is what untyped topic actions fall back to.
 */
package com.galrotro.android.dayofevent

import android.content.Context

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.constants.Constants
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelperImpl
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClientImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.platform.ChatFeatureDelegate
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

@Suppress("UNUSED")
@Module
internal abstract class DayOfEventNavigatorHostModule {
    @DayOfEventNavigatorScope
    @Binds
    abstract fun DayOfEventNavigator.bindAuthenticatedRedirector(): AuthenticatedRedirector

    companion object {
        @Provides
        @DayOfEventNavigatorScope
        fun provideDayOfEventNavigator(
            dayOfEventRouterContainer: DayOfEventRouterContainer,
            helpCenterNavigator: HelpCenterNavigator?,
            chatFeatureDelegate: ChatFeatureDelegate,
            supportEmailAddressTransformer: SupportEmailAddressTransformer,
            supportEmailSubjectTransformer: SupportEmailSubjectTransformer,
            supportEmailBodyTransformer: SupportEmailBodyTransformer,
            @Named("default") defaultSupportCategory: SupportCategory,
        ): DayOfEventNavigator {
            // The chat flag is read once, when the scoped navigator is created, so a later change
            // in ChatFeatureDelegate does not reach this instance.
            return DayOfEventNavigatorDelegate(
                dayOfEventRouterContainer,
                helpCenterNavigator,
                chatFeatureDelegate.isChatSupported(),
                supportEmailAddressTransformer,
                supportEmailSubjectTransformer,
                supportEmailBodyTransformer,
                defaultSupportCategory,
            )
        }

        @Provides
        @DayOfEventNavigatorScope
        fun provideChromeCustomTabController(
            @Named("application_context") context: Context,
        ): CustomTabsController {
            // It is built on the application context rather than an activity, so the scoped
            // controller keeps no activity reference.
            return CustomTabsControllerImpl(
                context = context,
                allowColdStart = true,
            )
        }

        @Provides
        @DayOfEventNavigatorScope
        fun provideLocationClient(): MapWidgetLocationClient {
            return MapWidgetLocationClientImpl()
        }

        @Provides
        @DayOfEventNavigatorScope
        fun provideScheduleBrightnessHelper(
            schedulerFactory: RxSchedulerFactory2
        ): ScheduleBrightnessHelper {
            return ScheduleBrightnessHelperImpl(
                schedulerFactory
            )
        }

        @Provides
        @DayOfEventNavigatorScope
        @Named("default") // Fallback category that opens the support web page.
        fun provideDefaultSupportCategory(
            @Named("application_context") context: Context,
        ): SupportCategory {
            // The title is resolved from resources once, at creation, so it does not follow later
            // configuration changes within this scope.
            return SupportCategory.SupportWebview(
                title = context.getString(
                    R.string.self_service
                ),
                url = Constants.Urls.SUPPORT.toString()
            )
        }
    }
}
