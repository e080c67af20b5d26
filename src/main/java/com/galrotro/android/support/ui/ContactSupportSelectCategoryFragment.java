/*
 * Shows the support categories as tappable lines. On attach, the fields are injected and a view
 * model is built around the categories passed in the arguments. Once the view exists, the view
 * model yields the list, either from those arguments or from the API. Each line then opens its
 * category through the navigator.
 */
package com.galrotro.android.support.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.support.platform.ChatFeatureDelegate;
import com.galrotro.android.support.platform.SupportCategory;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * The support categories the user picks from: those it was opened with (an event's support
 * topic), or else those every user is offered.
 */
public class ContactSupportSelectCategoryFragment extends BaseGalroTroFragment {
    private static final String TAG = "ContactSupportSelectCategory";

    @Inject DelegatingSupportInfoNavigator supportInfoNavigator;
    @Inject CrashReporter crashReporter;
    @Inject SupportSelectContactMethodAnalytics analytics;
    @Inject ChatFeatureDelegate chatFeatureDelegate;
    @Inject RxSchedulerFactory2 rxSchedulerFactory;
    @Inject AuthController authController;

    private ViewModel viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        // The component is looked up for this fragment through GalroTroFragment. It injects the
        // fields and also holds the factory that builds the view model.
        ContactSupportSelectCategoryFragmentComponent component = GalroTroFragment.componentOf(this).newContactSupportSelectCategoryFragmentComponent();
        component.inject(this);
        // requireArguments throws if the fragment has no arguments. A missing category list
        // becomes an empty one, which makes the view model ask the API.
        ArrayList<SupportCategory> categories = requireArguments().getParcelableArrayList(GalroTroActivity.ARG_SUPPORT_CATEGORIES);
        viewModel = component.getFactory().create(new State(categories == null ? new ArrayList<>() : categories));
        // The fields and view model are ready before any base-class attach code runs.
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.galrotro_title_support);
        // The navigator turns the topic's actions into categories. The request runs on the API
        // scheduler, and the result is shown on the main one.
        disposables.add(viewModel.categories(supportInfoNavigator::supportCategories)
                .subscribeOn(rxSchedulerFactory.api())
                .observeOn(rxSchedulerFactory.main())
                .subscribe(this::show, error -> showError(TAG, error)));
    }

    private void show(List<SupportCategory> categories) {
        // Clearing first leaves exactly one line per category. Tapping a line has the navigator
        // open that category.
        clearLines();
        for (SupportCategory category : categories) {
            addLine(category.getTitle(), v -> supportInfoNavigator.openCategory(requireContext(), category));
        }
    }

    /** The categories the screen was opened with. */
    public static final class State {
        final List<SupportCategory> categories;

        public State(List<SupportCategory> categories) {
            this.categories = categories;
        }
    }

    public static class ViewModel {
        public interface Factory {
            ViewModel create(State initialState);
        }

        private final State state;
        private final SupportInfoApi supportInfoApi;

        public ViewModel(State initialState, SupportInfoApi supportInfoApi) {
            this.state = initialState;
            this.supportInfoApi = supportInfoApi;
        }

        /** The state's categories; with none, those of the support topic the API offers every user. */
        Single<List<SupportCategory>> categories(Function<List<EventTicketsResponse.Action.Meta.ContactSupportTopic.Action>, List<SupportCategory>> toCategories) {
            // For example, when opened with two categories, it emits those two without a request.
            // When opened with none, it calls the support endpoint and maps that topic's actions.
            if (!state.categories.isEmpty()) return Single.just(state.categories);
            return supportInfoApi.supportTopic().map(topic -> toCategories.apply(topic.getActions()));
        }
    }
}
