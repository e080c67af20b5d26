/*
 * The graph of picking a transfer's recipient gives out the view model factory, and its builder
 * takes the recipient module before build.
 */
package com.galrotro.android.transfers.recipient.inject;

import com.galrotro.android.transfers.recipient.TransferRecipientViewModel;

/** The graph of picking a transfer's recipient. */
public interface TransferRecipientComponent {
    TransferRecipientViewModel.Factory getFactory();

    interface Builder {
        Builder transferRecipientModule(TransferRecipientModule module);

        TransferRecipientComponent build();
    }
}
