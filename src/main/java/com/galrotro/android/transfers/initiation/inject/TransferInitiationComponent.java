/*
 * The graph of starting a transfer gives out the view model factory, and its builder takes the
 * initiation module before build.
 */
package com.galrotro.android.transfers.initiation.inject;

import com.galrotro.android.transfers.initiation.TransferInitiationViewModel;

/** The graph of starting a transfer. */
public interface TransferInitiationComponent {
    TransferInitiationViewModel.Factory getFactory();

    interface Builder {
        Builder transferInitiationModule(TransferInitiationModule module);

        TransferInitiationComponent build();
    }
}
