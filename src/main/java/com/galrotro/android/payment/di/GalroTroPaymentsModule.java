/*
 * A Dagger module wiring the payment chain. The vault client feeds PaymentCardVault, which feeds
 * RxPaymentCardVault, which goes with the API, auth and schedulers into RxPaymentMethodsStore. No
 * provider is scoped, so each injection builds a new instance along with its chain.
 */
package com.galrotro.android.payment.di;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.payment.vault.RxPaymentCardVault;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.spreedly.Spreedly;

import dagger.Module;
import dagger.Provides;

@Module
public class GalroTroPaymentsModule {
    @Provides
    Spreedly provideSpreedly$galrotro_payments_release() {
        return new Spreedly();
    }

    @Provides
    PaymentCardVault providePaymentCardVault$galrotro_payments_release(Spreedly spreedly) {
        return new PaymentCardVault(spreedly);
    }

    @Provides
    RxPaymentCardVault provideRxPaymentCardVault$galrotro_payments_release(PaymentCardVault vault) {
        return new RxPaymentCardVault(vault);
    }

    /**
     * The store checks sign-in when paymentMethods is called, not here, so it can be built for a
     * signed-out user.
     */
    @Provides
    RxPaymentMethodsStore provideRxPaymentMethodsStore$galrotro_payments_release(SdkApi sdkApi, AuthController authController,
                                                                                 RxPaymentCardVault cardVault, RxSchedulerFactory2 schedulers) {
        return new RxPaymentMethodsStore(sdkApi, authController, cardVault, schedulers);
    }

    @Provides
    PaymentMethodsAnalytics providePaymentMethodsAnalytics$galrotro_payments_release() {
        return new PaymentMethodsAnalytics() {
        };
    }
}
