package com.galrotro.android.transfers.initiation.inject;

/** What the graph of starting a transfer takes from its host: its bindings come from the enclosing graph. */
public final class TransferInitiationModule {
}
