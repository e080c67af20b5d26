/*
 * Provides small Context-backed helpers: a permission check, a ResourcesHelper and the IdFactory
 * binding.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;
import android.content.pm.PackageManager;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.identifying.IdFactory;

import dagger.Module;
import dagger.Provides;

@Module
public class SdkUtilModule {
    @Provides
    PermissionChecker providePermissionChecker(Context context) {
        // True only when the app holds the named permission at the moment of the call.
        return permission -> context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Provides
    ResourcesHelper provideResourceHelper(Context context) {
        return new ResourcesHelper(context);
    }

    @Provides
    IdFactory providesIdFactory(IdFactory.Impl impl) {
        // Binds the IdFactory interface to whatever IdFactory.Impl the graph builds.
        return impl;
    }
}
