package com.galrotro.android.support.ui;

/** The graph of the support contact methods screen. */
public interface ContactSupportSelectMethodFragmentComponent {
    void inject(ContactSupportSelectMethodFragment fragment);
}
