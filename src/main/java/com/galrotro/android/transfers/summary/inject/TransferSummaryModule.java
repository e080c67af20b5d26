package com.galrotro.android.transfers.summary.inject;

/** What the graph of a transfer's summary takes from its host: its bindings come from the enclosing graph. */
public final class TransferSummaryModule {
}
