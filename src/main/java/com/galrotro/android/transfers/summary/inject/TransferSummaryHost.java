package com.galrotro.android.transfers.summary.inject;

/** Makes the graph of a transfer's summary. */
public interface TransferSummaryHost {
    TransferSummaryComponent transferSummaryComponent();
}
