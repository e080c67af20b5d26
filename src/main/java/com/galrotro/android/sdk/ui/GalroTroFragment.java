/*
 * Sits between the activity and an SDK screen. It builds a per-fragment subcomponent of the UI
 * graph, injects its own navigator and helpers, and decides on each resume what to show. If a
 * screen fragment is already its child, nothing changes. If the user is signed in, the named
 * screen is created with a copy of this fragment's arguments and committed at once. Otherwise a
 * sign-in button is shown, and a redirect to sign-in starts only the first time, a flag kept
 * across recreation through saved state.
 */
package com.galrotro.android.sdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment;
import com.galrotro.android.dayofevent.history.TransactionsFragment;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment;
import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.sdk.anvil.activity.SdkActivityHostComponent;
import com.galrotro.android.sdk.model.PayoutMethod;
import com.galrotro.android.sdk.navigation.SdkNavigator;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.oauth.GalroTroSignInButton;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragment;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment;
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.transfers.initiation.TransferInitiationFragment;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.R;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import com.galrotro.android.work.GalroTroWorkManager;
import com.galrotro.maps.LegacySeatMapFragment;
import com.galrotro.maps.SeatMapFragment;
import com.galrotro.anvil.host.activity.FeatureComponentProvider;
import com.galrotro.contract.navigation.NavDestination;
import com.galrotro.navigation.view.GalroTroNavHostFragment;

import kotlin.Unit;

/**
 * The SDK's entry fragment: it holds the day-of-event graph ({@link GalroTroFragmentComponent}) of
 * the screens it shows, and shows the screen it was opened for once the user is signed in. A
 * signed-out user is sent to the sign-in page once, and meanwhile sees the sign-in button.
 */
public class GalroTroFragment extends BaseGalroTroFragment {
    /**
     * Stored in the same Bundle as the caller's arguments and written last, so a caller argument
     * under this key is replaced by the screen name.
     */
    private static final String ARG_SCREEN = "screen";
    private static final String STATE_REDIRECTED = "redirected";

    // Set by GalroTroFragmentComponent.inject through the checked-in GalroTroFragment_MembersInjector
    // (so no @Inject here, which would make Dagger write that injector again).
    DayOfEventNavigator navigator;
    GalroTroWorkManager workManager;
    CustomTabsController customTabsController;
    CrashReporter crashReporter;

    /**
     * One per fragment instance, shared by every child screen through componentOf. After
     * recreation it is rebuilt, not restored.
     */
    private GalroTroFragmentComponent component;
    /**
     * True once this screen has started a sign-in redirect, including one started by an earlier
     * instance before recreation.
     */
    private boolean redirected;

    public static GalroTroFragment newInstance(String screen, Bundle args) {
        GalroTroFragment fragment = new GalroTroFragment();
        // Copies the caller's Bundle, so adding the screen key leaves the original untouched. The
        // copy is shallow, so nested values are shared.
        Bundle arguments = new Bundle(args);
        arguments.putString(ARG_SCREEN, screen);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** The day-of-event graph of the GalroTroFragment that shows {@code fragment}. */
    public static GalroTroFragmentComponent componentOf(Fragment fragment) {
        // Walks from the given fragment up through its parent fragments, so a screen nested
        // several levels down still finds the nearest enclosing GalroTroFragment.
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof GalroTroFragment) return ((GalroTroFragment) f).component;
        }
        // Reached for fragments that have no GalroTroFragment ancestor, such as ones added
        // straight to the activity.
        throw new IllegalStateException(fragment + " is not shown by a GalroTroFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate, so the graph and the injected fields exist when child
        // fragments restored during that call look them up.
        component = GalroTroSdkUiComponent.getComponent().galroTroFragmentComponentBuilder()
                .supportInfoNavigatorDelegate(new DelegatingSupportInfoNavigator())
                .build();
        component.inject(this);
        // This can only run after inject, because the delegate is the navigator that inject just
        // set. Support screens route through the delegating navigator given to the builder.
        component.getDelegatingSupportInfoNavigator().setDelegate(navigator);
        // Restored from saved state so that a recreated fragment does not redirect to sign-in a
        // second time.
        redirected = savedInstanceState != null && savedInstanceState.getBoolean(STATE_REDIRECTED);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout screen = new FrameLayout(requireContext());
        // The screen fragment is placed in the container with this id, and onResume uses the same
        // id to find it.
        screen.setId(R.id.galrotro_screen);
        return screen;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen that is already present, whether committed earlier or restored after
        // recreation, leaves nothing to decide.
        if (getChildFragmentManager().findFragmentById(R.id.galrotro_screen) != null) return;
        FrameLayout screen = (FrameLayout) requireView();
        // Clears any sign-in button left by a previous resume before choosing what to show.
        screen.removeAllViews();
        if (navigator.isSignedIn()) {
            // commitNow makes the child visible to findFragmentById at once, so a later resume
            // returns early instead of adding a second screen.
            getChildFragmentManager().beginTransaction().replace(R.id.galrotro_screen, screenFragment()).commitNow();
            return;
        }
        screen.addView(new GalroTroSignInButton(requireContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // For example, the first resume while signed out shows the button and redirects. Coming
        // back still signed out shows only the button. Coming back signed in replaces the button
        // with the screen.
        if (!redirected) {
            redirected = true;
            navigator.redirectToSignIn(requireContext());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the flag next to the superclass state so it survives rotation and process death.
        outState.putBoolean(STATE_REDIRECTED, redirected);
    }

    private Fragment screenFragment() {
        // The screen name that newInstance put in. A name that matches no case below throws, so an
        // unknown screen fails when a signed-in user first reaches it.
        String screen = requireArguments().getString(ARG_SCREEN, "");
        Fragment fragment;
        switch (screen) {
            case GalroTroActivity.EVENT_TICKETS: fragment = new EventTicketsFragment(); break;
            case GalroTroActivity.TICKETS_CAROUSEL: fragment = new TicketsCarouselFragment(); break;
            case GalroTroActivity.TICKET_SCREENSHOT: fragment = new TicketScreenshotFragment(); break;
            case GalroTroActivity.TICKET_SALE: fragment = new TicketSaleFragment(); break;
            case GalroTroActivity.TRANSFER: fragment = new TransferInitiationFragment(); break;
            case GalroTroActivity.TRANSFER_ACCEPT: fragment = new TransferAcceptFragment(); break;
            case GalroTroActivity.MY_TICKETS: fragment = new MyTicketsBuzzfeedFragment(); break;
            case GalroTroActivity.PAYOUT: fragment = new PayoutMethodFragment(); break;
            case GalroTroActivity.PAYOUT_SELECT: fragment = new PayoutMethodSelectFragment(); break;
            case GalroTroActivity.PAYOUT_INFO: fragment = new PayoutMethodInfoEntryFragment(); break;
            case GalroTroActivity.PAYOUT_BANK: fragment = new PayoutMethodBankEntryFragment(); break;
            case GalroTroActivity.PHONE_VERIFICATION: fragment = new PhoneVerificationFragment(); break;
            case GalroTroActivity.SUPPORT: fragment = new ContactSupportSelectCategoryFragment(); break;
            case GalroTroActivity.SUPPORT_METHODS: fragment = new ContactSupportSelectMethodFragment(); break;
            case GalroTroActivity.SUPPORT_TOPICS: fragment = new ContactSupportSelectTopicFragment(); break;
            case GalroTroActivity.TRANSACTIONS: fragment = new TransactionsFragment(); break;
            case GalroTroActivity.PAYMENT_METHODS: fragment = new SdkPaymentMethodsListFragment(); break;
            case GalroTroActivity.PAYMENT_METHOD_EDIT: fragment = new SdkPaymentMethodsAddEditFragment(); break;
            case GalroTroActivity.GENERIC_LIST: fragment = new GenericListFragment(); break;
            case GalroTroActivity.PAYOUT_VERIFY: fragment = payoutVerification(); break;
            case GalroTroActivity.SEAT_MAP: fragment = new SeatMapFragment(); break;
            case GalroTroActivity.LEGACY_SEAT_MAP: fragment = new LegacySeatMapFragment(); break;
            default: throw new IllegalArgumentException("No SDK screen " + screen);
        }
        // Every screen receives a copy of all of this fragment's arguments, the screen key
        // included, so ids such as ARG_EVENT_ID reach it without any per-screen handling.
        fragment.setArguments(new Bundle(requireArguments()));
        return fragment;
    }

    /**
     * The feature host's navigation host (made by its FragmentFactory), which the SDK's navigator
     * takes to the payout method's verification once it is there.
     */
    private Fragment payoutVerification() {
        // Only the id is known here, and the other two fields are left null. A missing id argument
        // gives a null id.
        PayoutMethod payoutMethod = new PayoutMethod(requireArguments().getString(GalroTroActivity.ARG_PAYOUT_METHOD_ID), null, null);
        // Assumes the hosting activity provides an SdkActivityHostComponent, as GalroTroActivity
        // does; any other host fails this cast.
        SdkActivityHostComponent host = (SdkActivityHostComponent) ((FeatureComponentProvider) requireActivity()).featureComponents();
        // The lambda runs once the queue supplies a NavController. It returns Unit.INSTANCE
        // because the queue takes a Kotlin function.
        host.getNavigationControllerNavigationQueue().call(navController -> {
            new SdkNavigator(navController::navigate).navigate(new NavDestination.SharedDestination.PayoutVerify(payoutMethod));
            return Unit.INSTANCE;
        });
        // Created by class name through the host's FragmentFactory, the same factory
        // GalroTroActivity installed, so the nav host gets the feature graph's dependencies.
        return host.getFragmentFactory().instantiate(requireContext().getClassLoader(), GalroTroNavHostFragment.class.getName());
    }
}
