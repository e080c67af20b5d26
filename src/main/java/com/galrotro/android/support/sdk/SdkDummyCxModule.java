package com.galrotro.android.support.sdk;

import androidx.annotation.Nullable;
import com.galrotro.android.support.platform.ChatFeatureDelegate;
import com.galrotro.android.support.platform.HelpCenterNavigator;
import dagger.Module;
import dagger.Provides;

/** The host app has no live chat with support and no help center of its own. */
@Module
public class SdkDummyCxModule {
    @Provides
    ChatFeatureDelegate provideChatFeatureDelegate$support_sdk_release() {
        return () -> false;
    }

    @Nullable
    public HelpCenterNavigator provideHelpCenterNavigator$support_sdk_release() {
        return null;
    }
}
