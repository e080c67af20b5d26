/*
 * Opens the SDK's screens by name. Callers build an intent that carries a screen name and an
 * argument Bundle, and onCreate places one GalroTroFragment for them as the activity's content.
 * Before the fragment system starts, onCreate builds the activity-level host component, points
 * that component's scoping manager at it and installs its FragmentFactory. Every fragment in this
 * activity, including ones restored after recreation, is therefore made by that factory. Fragments
 * reach the same host later through featureComponents.
 */
package com.galrotro.android.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galrotro.android.sdk.anvil.activity.SdkActivityHostComponent;
import com.galrotro.android.sdk.anvil.application.SdkApplicationComponent;
import com.galrotro.anvil.feature.FeatureFragmentFactory;
import com.galrotro.anvil.host.activity.FeatureComponentProvider;
import com.galrotro.anvil.host.activity.FeatureComponentProviderModule;

/**
 * Hosts the SDK's screens: a {@link GalroTroFragment} that shows the screen the intent names, with
 * the screen's arguments. It holds the SDK's feature host graph, whose FragmentFactory makes the
 * features' fragments (payout verification).
 */
public class GalroTroActivity extends AppCompatActivity implements FeatureComponentProvider {
    /**
     * Key of the screen name. Its value must be one of the screen constants below, which
     * GalroTroFragment maps to a fragment class.
     */
    public static final String EXTRA_SCREEN = "galrotro_screen";
    /**
     * Key of the screen's argument Bundle. Everything in it ends up in the screen fragment's own
     * arguments.
     */
    public static final String EXTRA_ARGS = "galrotro_args";

    // The screens.
    public static final String EVENT_TICKETS = "eventtickets";
    /**
     * These values are matched exactly in GalroTroFragment.screenFragment, so changing one changes
     * the string callers must send. A name with no case there, such as "tickets", throws
     * IllegalArgumentException once the screen is shown.
     */
    public static final String TICKETS_CAROUSEL = "carousel";
    public static final String TICKET_SCREENSHOT = "screenshot";
    public static final String TICKET_SALE = "ticketsale";
    public static final String TRANSFER = "transfer";
    public static final String TRANSFER_ACCEPT = "transferaccept";
    public static final String MY_TICKETS = "mytickets";
    public static final String PAYOUT = "payout";
    public static final String PAYOUT_SELECT = "payoutselect";
    public static final String PAYOUT_INFO = "payoutinfo";
    public static final String PAYOUT_BANK = "payoutbank";
    public static final String PHONE_VERIFICATION = "phoneverification";
    public static final String SUPPORT = "support";
    public static final String SUPPORT_METHODS = "supportmethods";
    public static final String SUPPORT_TOPICS = "supporttopics";
    public static final String TRANSACTIONS = "transactions";
    public static final String PAYMENT_METHODS = "paymentmethods";
    public static final String PAYMENT_METHOD_EDIT = "paymentmethodedit";
    public static final String GENERIC_LIST = "genericlist";
    /**
     * This screen is served by the feature host's navigation host rather than by a fragment
     * created directly, and it reads ARG_PAYOUT_METHOD_ID.
     */
    public static final String PAYOUT_VERIFY = "payoutverify";
    public static final String SEAT_MAP = "seatmap";
    public static final String LEGACY_SEAT_MAP = "legacyseatmap";

    // The screens' arguments.
    public static final String ARG_EVENT_ID = "event_id";
    /**
     * These are keys inside the EXTRA_ARGS Bundle. The screens read them from their own arguments,
     * where GalroTroFragment copies them unchanged.
     */
    public static final String ARG_TICKET_GROUP_ID = "ticket_group_id";
    public static final String ARG_TICKET_ID = "ticket_id";
    public static final String ARG_TRANSFER_ID = "transfer_id";
    public static final String ARG_SUPPORT_CATEGORIES = "support_categories";
    public static final String ARG_SUPPORT_CATEGORY = "support_category";
    public static final String ARG_TITLE = "title";
    public static final String ARG_ITEMS = "items";
    /**
     * Read by GalroTroFragment for the payout verification screen. If it is absent, the
     * PayoutMethod built there has a null id.
     */
    public static final String ARG_PAYOUT_METHOD_ID = "payout_method_id";

    /**
     * The activity-level graph, built in onCreate. It is null before that, so featureComponents
     * returns null if called earlier.
     */
    private SdkActivityHostComponent host;

    public static Intent intent(Context context, String screen, Bundle args) {
        return new Intent(context, GalroTroActivity.class).putExtra(EXTRA_SCREEN, screen).putExtra(EXTRA_ARGS, args);
    }

    public static Intent intent(Context context, String screen) {
        // Same as the three-argument form with an empty Bundle, so the screen fragment still gets
        // non-null arguments.
        return intent(context, screen, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built with this activity as its FeatureComponentProvider, which gives the feature graphs
        // a way back to this host.
        host = SdkApplicationComponent.getComponent().provideActivityComponentBuilder()
                .withFeatureComponentProviderModule(new FeatureComponentProviderModule(this)).build();
        ((FeatureFragmentFactory) host.getFragmentFactory()).getScopingManager().setHost(host);
        // This must happen before super.onCreate. FragmentManager re-creates saved fragments
        // during that call, and they need this factory rather than the default one.
        getSupportFragmentManager().setFragmentFactory(host.getFragmentFactory());
        super.onCreate(savedInstanceState);
        // Runs only on a first start. After recreation the FragmentManager restores the existing
        // GalroTroFragment with its state, and a fresh replace would throw that state away.
        if (savedInstanceState == null) {
            // A missing args extra becomes an empty Bundle, because GalroTroFragment.newInstance
            // copies the Bundle it is given.
            Bundle args = getIntent().getBundleExtra(EXTRA_ARGS);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, GalroTroFragment.newInstance(getIntent().getStringExtra(EXTRA_SCREEN), args == null ? new Bundle() : args))
                    .commit();
        }
    }

    @Override
    public Object featureComponents() {
        // Returned as Object; GalroTroFragment casts it back to SdkActivityHostComponent to queue
        // navigation and to make the nav host.
        return host;
    }
}
