package com.galrotro.android.transfers.details.inject;

/** What the graph of a transfer's details takes from its host: its bindings come from the enclosing graph. */
public final class TransferDetailsModule {
}
