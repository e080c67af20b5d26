/*
 * Binds the navigator that the SDK's screens call, and the factory it uses. Each navigation
 * request is queued as a call on the bridging container's navigation queue.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.sdk.dagger.SdkLegacyBridgingContainer;
import com.galrotro.android.sdk.navigation.SdkNavigator;
import com.galrotro.contract.navigation.Navigator;
import com.galrotro.contract.navigation.NavigatorFactory;
import dagger.Module;
import dagger.Provides;
import kotlin.Unit;

/** The navigator of the destinations shared with the feature host: it navigates once the host's navigation graph is there. */
@Module
public final class SdkUiNavigablesModule {
    private SdkUiNavigablesModule() {
    }

    @Provides
    static Navigator provideNavigator(SdkLegacyBridgingContainer container, NavigatorFactory navigatorFactory) {
        // When the queued call runs, a fresh navigator is built around the controller it receives
        // and navigates there. Unit is returned because the queued lambda is a Kotlin function.
        return destination -> container.getNavigationControllerNavigationQueue().call(navController -> {
            navigatorFactory.create(navController::navigate).navigate(destination);
            return Unit.INSTANCE;
        });
    }

    @Provides
    static NavigatorFactory provideNavigatorFactory() {
        return SdkNavigator::new;
    }
}
