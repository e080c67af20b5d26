/*
 * Supplies the presenter of the add-card screen. It is built from six bindings the enclosing graph
 * must provide: the country determiner, core API, second scheduler factory, payment methods store,
 * auth controller and logger. The provider is unscoped, so each injection of the screen gets a new
 * presenter.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.Module;
import dagger.Provides;

/** What the screen that adds a card adds to its graph. */
@Module
public class SdkPaymentMethodsAddEditFragmentModule {
    @Provides
    PaymentMethodsAddEditPresenter providePaymentMethodsAddEditPresenter(CountryDeterminer countryDeterminer, CoreGalroTroApi coreGalroTroApi,
            RxSchedulerFactory2 rxSchedulerFactory2, RxPaymentMethodsStore rxPaymentMethodsStore, AuthController authController, Logger logger) {
        return new PaymentMethodsAddEditPresenter(countryDeterminer, coreGalroTroApi, rxSchedulerFactory2, rxPaymentMethodsStore, authController, logger);
    }
}
