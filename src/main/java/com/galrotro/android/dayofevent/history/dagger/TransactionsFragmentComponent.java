package com.galrotro.android.dayofevent.history.dagger;

import com.galrotro.android.dayofevent.history.TransactionsFragment;

/** The graph of the order history screen. */
public interface TransactionsFragmentComponent {
    void inject(TransactionsFragment fragment);
}
