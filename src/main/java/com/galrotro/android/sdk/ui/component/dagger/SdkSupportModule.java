/*
 * Supplies the support e-mail transformer from the Context. Only the nested class carries the
 * module annotation, so components must include SdkSupportModule.Companion; its provider is
 * static.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;

import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer;

import dagger.Module;
import dagger.Provides;

/** The SDK's support e-mails. */
public final class SdkSupportModule {
    private SdkSupportModule() {
    }

    @Module
    public static final class Companion {
        @Provides
        static SdkSupportEmailTransformer provideSdkSupportEmailTransformer$sdk_release(Context context) {
            return new SdkSupportEmailTransformer(context);
        }
    }
}
