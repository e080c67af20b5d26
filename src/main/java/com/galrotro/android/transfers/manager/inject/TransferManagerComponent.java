package com.galrotro.android.transfers.manager.inject;

import com.galrotro.android.transfers.manager.TransferManagerViewModel;

/** The graph of the transfers of an event. */
public interface TransferManagerComponent {
    TransferManagerViewModel.Factory getFactory();

    interface Builder {
        Builder transferManagerModule(TransferManagerModule module);

        TransferManagerComponent build();
    }
}
