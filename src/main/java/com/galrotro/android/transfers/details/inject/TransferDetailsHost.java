package com.galrotro.android.transfers.details.inject;

/** Makes the graph of a transfer's details. */
public interface TransferDetailsHost {
    TransferDetailsComponent transferDetailsComponent();
}
