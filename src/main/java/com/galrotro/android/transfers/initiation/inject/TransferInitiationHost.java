package com.galrotro.android.transfers.initiation.inject;

/** Makes the graph of starting a transfer. */
public interface TransferInitiationHost {
    TransferInitiationComponent transferInitiationComponent();
}
