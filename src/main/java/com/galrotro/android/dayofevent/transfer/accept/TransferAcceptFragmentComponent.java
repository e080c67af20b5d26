package com.galrotro.android.dayofevent.transfer.accept;

/** The graph of the TransferAccept screen, within its GalroTroFragmentComponent. */
public interface TransferAcceptFragmentComponent {
    void inject(TransferAcceptFragment fragment);

    interface Builder {
        TransferAcceptFragmentComponent build();
    }
}
