package com.galrotro.android.transfers.recipient.inject;

/** Makes the graph of picking a transfer's recipient. */
public interface TransferRecipientHost {
    TransferRecipientComponent transferRecipientComponent();
}
