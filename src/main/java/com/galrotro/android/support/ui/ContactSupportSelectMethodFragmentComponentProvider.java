package com.galrotro.android.support.ui;

/** Makes the graph of the support contact methods screen. */
public interface ContactSupportSelectMethodFragmentComponentProvider {
    ContactSupportSelectMethodFragmentComponent newContactSupportSelectMethodFragmentComponent();
}
