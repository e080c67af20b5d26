/*
 * Hands Dagger the day-of-event navigator: the router container, help center navigator, chat
 * delegate, the three support email transformers and a default support category go unchanged to
 * the module companion's provideDayOfEventNavigator. The result is checked for null before Dagger
 * receives it.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.support.platform.ChatFeatureDelegate;
import com.galrotro.android.support.platform.HelpCenterNavigator;
import com.galrotro.android.support.platform.SupportCategory;
import com.galrotro.android.support.platform.SupportEmailAddressTransformer;
import com.galrotro.android.support.platform.SupportEmailBodyTransformer;
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer;
import dagger.internal.Preconditions;

/** Written as Dagger would from the Kotlin module, whose companion provides it. */
public final class DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory {
    /**
     * Private, so the class is used only through its static method.
     */
    private DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory() {
    }

    /**
     * Dagger calls this with the instance it holds for each parameter type, in this order.
     */
    public static DayOfEventNavigator provideDayOfEventNavigator(DayOfEventRouterContainer dayOfEventRouterContainer,
            HelpCenterNavigator helpCenterNavigator, ChatFeatureDelegate chatFeatureDelegate,
            SupportEmailAddressTransformer supportEmailAddressTransformer,
            SupportEmailSubjectTransformer supportEmailSubjectTransformer,
            SupportEmailBodyTransformer supportEmailBodyTransformer, SupportCategory defaultSupportCategory) {
        // The arguments are passed on in the order received, so the companion gets exactly what
        // Dagger supplied. checkNotNullFromProvides throws NullPointerException when the companion
        // returns null; otherwise the navigator is returned as is.
        return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideDayOfEventNavigator(dayOfEventRouterContainer,
                helpCenterNavigator, chatFeatureDelegate, supportEmailAddressTransformer, supportEmailSubjectTransformer,
                supportEmailBodyTransformer, defaultSupportCategory));
    }
}
