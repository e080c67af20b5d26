/*
 * Lists the titles of the support categories passed in the fragment's arguments, under the support
 * title, as plain lines with no tap action. Injection comes straight from the host's fragment
 * graph, before super.onAttach.
 */
package com.galrotro.android.support.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.support.platform.SupportCategory;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import java.util.ArrayList;

/** The support topics the screen was opened with. */
public class ContactSupportSelectTopicFragment extends BaseGalroTroFragment {
    public interface Injector {
        void inject(ContactSupportSelectTopicFragment fragment);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        GalroTroFragment.componentOf(this).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_support);
        ArrayList<SupportCategory> topics = requireArguments().getParcelableArrayList(GalroTroActivity.ARG_SUPPORT_CATEGORIES);
        // With no ARG_SUPPORT_CATEGORIES list in the arguments, the screen shows only its title;
        // each category gives one line that does nothing when tapped.
        if (topics != null) for (SupportCategory topic : topics) addLine(topic.getTitle());
    }
}
