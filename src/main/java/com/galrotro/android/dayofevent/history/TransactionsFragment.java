/*
 * Shows the user's orders as one line each. When loading fails and the user is signed out, it adds
 * a line that opens sign-in. onAttach injects the fields before calling super. onViewCreated
 * subscribes to the order list, which arrives on the main thread, and keeps the subscription in a
 * CompositeSubscription that onDestroyView clears.
 */
package com.galrotro.android.dayofevent.history;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.sdk.model.Transaction;
import com.galrotro.android.sdk.transaction.SdkTransactionsFragmentRouter;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** The user's orders; a user whose sign-in lapsed is offered to sign in again. */
public class TransactionsFragment extends BaseGalroTroFragment {
    /**
     * Passed to showError to label load failures from this screen.
     */
    private static final String TAG = "TransactionsFragment";

    @Inject TransactionsController transactionsController;
    @Inject AuthController authController;
    @Inject AuthLogoutController logoutController;
    @Inject MarketsController marketsController;
    @Inject RxSchedulerFactory rxSchedulerFactory;
    @Inject SdkTransactionsFragmentRouter router;
    @Inject CrashReporter crashReporter;

    /**
     * Belongs to the fragment instance rather than its view, so it outlives onDestroyView and
     * collects the subscription of each new view.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(@NonNull Context context) {
        // Fields are injected before super.onAttach, so they are already set when the base class's
        // onAttach runs.
        GalroTroSdkUiComponent.getComponent().getTransactionsFragmentComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_transactions);
        // transactions() runs its checks and API call on the API scheduler; observeOn moves the
        // list and any error to the main thread, where the handlers touch views.
        Subscription load = transactionsController.transactions()
                .observeOn(rxSchedulerFactory.main())
                .subscribe(this::show, error -> {
                    showError(TAG, error);
                    // Sign-in is checked again when the error arrives; a signed-in user whose load
                    // failed, for example while offline, gets only the error and no sign-in line.
                    if (!authController.isLoggedIn()) {
                        // Tapping the line starts the activity described by the intent from
                        // router.signIn, built with the current context.
                        addLine(getString(R.string.galrotro_sign_in), v -> startActivity(router.signIn(requireContext())));
                    }
                });
        subscriptions.add(load);
    }

    /**
     * Runs once for each emitted list. Lines are cleared before the loop, and then one line is
     * added per transaction in list order.
     */
    private void show(List<Transaction> transactions) {
        clearLines();
        for (Transaction transaction : transactions) {
            // The transaction string is formatted with the event title, the quantity and the
            // total, in that order.
            addLine(getString(R.string.galrotro_transaction, transaction.getEventTitle(), transaction.getQuantity(), transaction.getTotal()));
        }
    }

    @Override
    public void onDestroyView() {
        // clear unsubscribes from and drops the current subscriptions but leaves the composite
        // usable, so a view created again can add its own load.
        subscriptions.clear();
        super.onDestroyView();
    }
}
