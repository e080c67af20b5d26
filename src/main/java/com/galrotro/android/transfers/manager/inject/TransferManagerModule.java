package com.galrotro.android.transfers.manager.inject;

/** What the graph of the transfers of an event takes from its host: its bindings come from the enclosing graph. */
public final class TransferManagerModule {
}
