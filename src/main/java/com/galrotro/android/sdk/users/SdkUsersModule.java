/*
 * Supplies the user client and the account repository, both built on the SDK's network API. The
 * user client also takes the SDK auth controller it refreshes. The repository takes the contract
 * auth controller and a scheduler factory. Neither is scoped.
 */
package com.galrotro.android.sdk.users;

import android.content.Context;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.user.UserClient;
import com.galrotro.android.users.AccountRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class SdkUsersModule {
    @Provides
    UserClient provideUserClient$sdk_users_release(Context context, SdkAuthController sdkAuthController, SdkApi sdkApi) {
        return new UserClient(context, sdkAuthController, sdkApi);
    }

    @Provides
    AccountRepository provideAccountRepository$sdk_users_release(SdkApi sdkApi, AuthController authController, RxSchedulerFactory rxSchedulerFactory) {
        return new AccountRepository(sdkApi, authController, rxSchedulerFactory);
    }
}
