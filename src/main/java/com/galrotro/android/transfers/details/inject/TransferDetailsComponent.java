/*
 * The graph of a transfer's details gives out the view model factory, and its builder takes the
 * details module before build.
 */
package com.galrotro.android.transfers.details.inject;

import com.galrotro.android.transfers.details.TransferDetailsViewModel;

/** The graph of a transfer's details. */
public interface TransferDetailsComponent {
    TransferDetailsViewModel.Factory getFactory();

    interface Builder {
        Builder transferDetailsModule(TransferDetailsModule module);

        TransferDetailsComponent build();
    }
}
