package com.galrotro.android.transfers.recipient.inject;

/** What the graph of picking a transfer's recipient takes from its host: its bindings come from the enclosing graph. */
public final class TransferRecipientModule {
}
