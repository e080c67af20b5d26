package com.galrotro.android.transfers.manager.inject;

/** Makes the graph of the transfers of an event. */
public interface TransferManagerHost {
    TransferManagerComponent transferManagerComponent();
}
