/*
 * Shows one tappable line for each contact method of the support category passed in the fragment's
 * arguments, and sets the activity title to that category's title. Dependencies are injected in
 * onAttach from a graph made for this screen. A tap hands that line's method to the navigator,
 * which opens the dialer or the mail app, and nothing for chat.
 */
package com.galrotro.android.support.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.support.platform.ContactMethod;
import com.galrotro.android.support.platform.SupportCategory;
import com.galrotro.android.ui.BaseGalroTroFragment;

import javax.inject.Inject;

/** The ways to reach support within a category: call, e-mail or chat. */
public class ContactSupportSelectMethodFragment extends BaseGalroTroFragment {
    public interface Injector {
        void inject(ContactSupportSelectMethodFragment fragment);
    }

    @Inject DelegatingSupportInfoNavigator supportInfoNavigator;
    @Inject SupportSelectContactMethodAnalytics analytics;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before the view is
        // built and any line can be tapped.
        GalroTroFragment.componentOf(this).newContactSupportSelectMethodFragmentComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must hold a contact-methods category under ARG_SUPPORT_CATEGORY;
        // requireArguments throws when the fragment has no arguments at all.
        SupportCategory.SupportContactMethods category = requireArguments().getParcelable(GalroTroActivity.ARG_SUPPORT_CATEGORY);
        requireActivity().setTitle(category.getTitle());
        for (ContactMethod method : category.getContactMethods()) {
            // Each lambda captures its own method, so a tap opens that line's method;
            // requireContext is read at tap time, while the fragment is attached.
            addLine(method.getTitle(), v -> supportInfoNavigator.openContactMethod(requireContext(), method));
        }
    }
}
