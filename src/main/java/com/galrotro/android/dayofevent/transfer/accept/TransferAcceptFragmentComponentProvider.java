package com.galrotro.android.dayofevent.transfer.accept;

/** Makes the graph of the TransferAccept screen. */
public interface TransferAcceptFragmentComponentProvider {
    TransferAcceptFragmentComponent.Builder transferAcceptFragmentComponentBuilder();
}
