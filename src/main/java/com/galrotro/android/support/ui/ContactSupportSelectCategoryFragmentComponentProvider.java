package com.galrotro.android.support.ui;

/** Makes the graph of the support categories screen. */
public interface ContactSupportSelectCategoryFragmentComponentProvider {
    ContactSupportSelectCategoryFragmentComponent newContactSupportSelectCategoryFragmentComponent();
}
