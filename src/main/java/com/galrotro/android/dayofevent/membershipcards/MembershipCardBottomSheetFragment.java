/*
 * Shows one membership card in a bottom sheet, built in code as a vertical LinearLayout with a
 * title and a member number. newInstance puts the card id in the arguments. onAttach reads the id
 * back, injects the fragment and asks the component's factory for a view model. onCreateView
 * subscribes to that view model and refills both text views on every emission, closing the sheet
 * on error. onDestroyView clears the subscription.
 */
package com.galrotro.android.dayofevent.membershipcards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.ui.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/** A membership card, over the screen that opened it: its title and member number. */
public class MembershipCardBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Public so callers such as MyTicketsRouter can show the sheet under this tag and find it in
     * their fragment manager.
     */
    public static final String TAG = "MembershipCardBottomSheet";
    /**
     * The argument key under which newInstance stores the card id and onAttach reads it back.
     */
    private static final String ARG_CARD_ID = "card_id";

    @Inject MembershipCardAnalytics analytics;

    /**
     * Owned by the fragment and cleared per view, so it can be reused by a new view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built in onAttach, so a new view model is made for each attach.
     */
    private MembershipCardViewModel viewModel;

    public static MembershipCardBottomSheetFragment newInstance(String cardId) {
        MembershipCardBottomSheetFragment fragment = new MembershipCardBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CARD_ID, cardId);
        // The id travels in the arguments, which the system restores when it recreates the
        // fragment; a field would be lost.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The membership card component comes from GalroTroFragment.componentOf for this fragment.
        MembershipCardComponent component = GalroTroFragment.componentOf(this).membershipCardComponent();
        component.inject(this);
        // requireArguments throws if the fragment was made without arguments; a missing id gives
        // null, which fails MembershipCardState's non-null Kotlin parameter check.
        viewModel = component.getFactory().create(new MembershipCardState(requireArguments().getString(ARG_CARD_ID)));
        // Injection and the view model come before super.onAttach, so both exist before any later
        // lifecycle call.
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The card is built in code: a vertical layout with the title above the member number.
        LinearLayout card = new LinearLayout(requireContext());
        card.setOrientation(LinearLayout.VERTICAL);
        // The same padding is used on all four sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.galrotro_screen_padding);
        card.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(requireContext());
        TextView memberNumber = new TextView(requireContext());
        card.addView(title);
        card.addView(memberNumber);
        // Each emission from card() arrives on the main thread and rewrites both views; an error
        // dismisses the sheet, allowing state loss so that it works even after the state has been
        // saved.
        disposables.add(viewModel.card().subscribe(response -> show(response, title, memberNumber), error -> dismissAllowingStateLoss()));
        return card;
    }

    /**
     * The views are passed in rather than stored, so nothing here outlives the view created in
     * onCreateView.
     */
    private void show(MembershipCardsResponse response, TextView title, TextView memberNumber) {
        title.setText(response.getTitle());
        // The member number is formatted into the galrotro_membership_card string.
        memberNumber.setText(getString(R.string.galrotro_membership_card, response.getMemberNumber()));
    }

    @Override
    public void onDestroyView() {
        // clear disposes the card subscription, which holds the old views, and keeps the container
        // usable for the next onCreateView.
        disposables.clear();
        super.onDestroyView();
    }
}
