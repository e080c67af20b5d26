/*
 * Supplies the transfer accept screen's payment-methods presenter to its Dagger graph, built from
 * five bindings that the enclosing graph must already hold.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.Module;
import dagger.Provides;

/** What the transfer accept screen adds to its graph. */
@Module
public class TransferAcceptFragmentModule {
    /**
     * This method carries no scope annotation, so each injection point that asks for the presenter
     * gets a new instance.
     */
    @Provides
    TransferAcceptPaymentMethodsPresenter provideTransferAcceptPaymentMethodsPresenter(RxSchedulerFactory rxSchedulerFactory, RxSchedulerFactory2 rxSchedulerFactory2,
            AuthController authController, RxPaymentMethodsStore rxPaymentMethodsStore, Logger logger) {
        return new TransferAcceptPaymentMethodsPresenter(rxSchedulerFactory, rxSchedulerFactory2, authController, rxPaymentMethodsStore, logger);
    }
}
