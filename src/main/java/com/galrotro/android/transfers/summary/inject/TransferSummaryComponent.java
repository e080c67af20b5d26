/*
 * The graph of a transfer's summary gives out the view model factory, and its builder takes the
 * summary module before build.
 */
package com.galrotro.android.transfers.summary.inject;

import com.galrotro.android.transfers.summary.TransferSummaryViewModel;

/** The graph of a transfer's summary. */
public interface TransferSummaryComponent {
    TransferSummaryViewModel.Factory getFactory();

    interface Builder {
        Builder transferSummaryModule(TransferSummaryModule module);

        TransferSummaryComponent build();
    }
}
