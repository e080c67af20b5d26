/*
 * Declares what the support categories screen's graph hands out: the support info API, the
 * screen's view model factory, and injection into the fragment.
 */
package com.galrotro.android.support.ui;

import com.galrotro.android.support.api.SupportInfoApi;

/** The graph of the support categories screen. */
public interface ContactSupportSelectCategoryFragmentComponent {
    SupportInfoApi supportInfoApi();

    ContactSupportSelectCategoryFragment.ViewModel.Factory getFactory();

    void inject(ContactSupportSelectCategoryFragment fragment);
}
