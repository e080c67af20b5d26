/*
 * Robolectric tests for six home cards built from the roster feed, run with a 2000dp tall screen
 * so the recycler has room to lay out all of them. Before each test, openHome builds the activity
 * and waits until the feed, the F43 roster list, and the titles of the F25 and G28 stats cards are
 * present. Tests read texts by view id, click views, and check the next started activity's class
 * and extras through nextStarted. The favourites tests drive the fragment tagged "edit popup" and
 * check the saved IDs with RosterListFavoritingHelper and the analytics session that openHome
 * resets. card and roster return empty, detached views while a card is not bound yet, so the wait
 * conditions can be polled without null checks.
 */
package com.belravel.nba.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.bus.events.YCLoginCompleteEvent;
import com.belravel.common.android.ui.PercentArcView;
import com.belravel.common.android.util.RxBus;
import com.belravel.lfp.match_center.activities.LFPPlayerActivity;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.RedesignLinearGraphStatView;
import com.belravel.nba.mobile.home.cards.ShadowCard;
import com.belravel.nba.mobile.home.recycler.BaseViewHolder;
import com.belravel.nba.mobile.home.recycler.CardsAdapter;
import com.belravel.nba.mobile.home.recycler.fragment.RosterListDialogFragment;
import com.belravel.nba.mobile.home.recycler.utils.RosterListFavoritingHelper;
import com.belravel.nba.mobile.statistics.data.StatsPlayerWrapper;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ContentServer;

/** The player, roster and stats cards of the feed in src/test/resources/roster/cards/home.json. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RosterAndStatsCardsTest {
    /**
     * Adapter positions of the six cards in feed order; openHome's wait requires exactly six
     * items.
     */
    private static final int F71 = 0, F2 = 1, F35 = 2, F43 = 3, F25 = 4, G28 = 5;
    private static ContentServer content;
    /**
     * Rebuilt for every test in openHome, together with cards.
     */
    private NBAHomeActivity home;
    private RecyclerView cards;

    @BeforeClass
    public static void startServer() throws Exception {
        content = new ContentServer(Path.of("src/test/resources/roster")).start();
    }

    @AfterClass
    public static void stopServer() {
        content.stop();
    }

    @Before
    public void openHome() {
        // Registers Picasso's provider before the activity is built, as in the other card tests.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belravel.mls.skc.com.squareup.picasso");
        // A fresh analytics session per test means lastAction only sees actions logged during the
        // current test.
        AnalyticsManager.currentSession = new AnalyticsManager.Session();
        home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        cards = home.findViewById(R.id.home_cards);
        // the F43, F25 and G28 cards load their data after the feed
        waitFor(() -> cards.getAdapter().getItemCount() == 6 && roster().getChildCount() == 1
                && "Match leaders".equals(text(card(F25), R.id.card_stat_title)) && "Match stats".equals(text(card(G28), R.id.card_stat_title)));
    }

    @Test
    public void thePlayerCardShowsHisStatsAndOpensHisScreen() {
        assertEquals("#10", text(card(F71), R.id.card_player_number));
        assertEquals("Andre Costa", text(card(F71), R.id.card_player_name));
        assertEquals("Midfielder", text(card(F71), R.id.card_player_info));
        ViewGroup stats = card(F71).findViewById(R.id.card_player_stat_container);
        assertEquals(2, stats.getChildCount());
        assertEquals("9 Goals", ((TextView) stats.getChildAt(0)).getText().toString());

        card(F71).performClick();
        Intent opened = nextStarted(PlayerActivity.class);
        // Robolectric only records the started intent, so the player screen is built from the
        // captured intent by hand.
        Activity player = Robolectric.buildActivity(PlayerActivity.class, opened).setup().get();
        waitFor(() -> "Andre Costa".equals(text(player.getWindow().getDecorView(), R.id.player_name)));
        assertEquals("#10 Midfielder", text(player.getWindow().getDecorView(), R.id.player_info));
        assertEquals("9 Goals", text(player.getWindow().getDecorView(), R.id.player_stats));
    }

    @Test
    public void theF2RosterCardOpensTheLeaguesPlayerScreen() {
        View player = holder(F2).getContainer().getChildAt(0);
        assertEquals("Luis Ortega", text(player, R.id.card_roster_player_name));
        assertEquals("#4 1.85 m, 79 kg", text(player, R.id.card_roster_player_info));

        player.performClick();
        assertEquals("p4", nextStarted(LFPPlayerActivity.class).getStringExtra("extra player id"));
    }

    @Test
    public void theF35RosterCardOpensItsUrl() {
        View player = holder(F35).getContainer().getChildAt(0);
        assertEquals("9", text(player, R.id.card_roster_player_number));
        assertEquals("1.83 m, 80 kg", text(player, R.id.card_roster_player_info));

        player.performClick();
        assertEquals("p10", nextStarted(PlayerActivity.class).getStringExtra(PlayerActivity.EXTRA_PLAYER_ID));
    }

    @Test
    public void theFavouritesPopupSavesThePlayersThatTheF43CardThenShows() {
        View popup = openFavourites();
        tiles(popup).get(3).performClick(); // Costa
        tiles(popup).get(1).performClick(); // Ortega
        popup.findViewById(R.id.card_button).performClick();
        idle();

        assertNull(home.getSupportFragmentManager().findFragmentByTag("edit popup"));
        assertEquals(List.of("p10", "p4"), new RosterListFavoritingHelper(home).getCachedUserSelectedPlayerIds());
        assertEquals("p10,p4", lastAction("TopCategory").getMinorType());
        assertEquals(3, roster().getChildCount()); // the edit tile and the two favourites

        holder(F43).bind(((CardsAdapter) cards.getAdapter()).getCards().get(F43)); // shown again: the choice isn't added twice
        popup = openFavourites();
        assertEquals(true, tiles(popup).get(3).getTag());
        assertEquals(false, tiles(popup).get(0).getTag());
        StatsPlayerWrapper selected = (StatsPlayerWrapper) popupFragment().requireArguments().getSerializable("currently selected categories");
        assertEquals(2, selected.getStatisticsPlayers().size());
    }

    @Test
    public void aFavouritesPopupSavedUnchangedStaysOpenAndSavesNothing() {
        View popup = openFavourites();
        tiles(popup).get(0).performClick();
        tiles(popup).get(0).performClick();
        popup.findViewById(R.id.card_button).performClick();
        idle();

        assertTrue(popupFragment() instanceof RosterListDialogFragment);
        assertTrue(new RosterListFavoritingHelper(home).getCachedUserSelectedPlayerIds().isEmpty());
    }

    @Test
    public void signedOutTheF43EditOpensTheSignInAndThePopupOnceSignedIn() {
        BelravelAccountManager.SSO_FEATURES.add("TOP_CATEGORY");
        try {
            roster().getChildAt(0).findViewById(R.id.card_top_5_edit_item_container).performClick();
            Intent signIn = shadowOf(home).getNextStartedActivity();
            assertEquals("http://localhost:18080/sso/login?feature=TOP_CATEGORY", signIn.getDataString());
            idle();
            assertNull(popupFragment());

            RxBus.getInstance().post(new YCLoginCompleteEvent());
            idle();
            assertTrue(popupFragment() instanceof RosterListDialogFragment);
        } finally {
            BelravelAccountManager.SSO_FEATURES.remove("TOP_CATEGORY");
        }
    }

    @Test
    public void theF43ButtonComesBackOnACardShownAgainAndOpensItsUrl() {
        ShadowCard withButton = ((CardsAdapter) cards.getAdapter()).getCards().get(F43);
        // Only analyticsId and data are copied, so every other field of the new ShadowCard keeps
        // its default value.
        ShadowCard withoutButton = new ShadowCard();
        withoutButton.analyticsId = withButton.analyticsId;
        withoutButton.data = withButton.data;
        holder(F43).bind(withoutButton);
        assertEquals(View.GONE, card(F43).findViewById(R.id.card_button).getVisibility());

        holder(F43).bind(withButton);
        View button = card(F43).findViewById(R.id.card_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals("g1", nextStarted(BoxScoreActivity.class).getStringExtra(GameStatsTabActivity.EXTRA_GAME_ID));
    }

    @Test
    public void theLeadersCardShowsEachTeamsLeadersOnItsSideAndOpensThem() {
        // the app shows the home team on the left
        assertEquals("Kansas City", text(card(F25), R.id.card_leaders_away_team_name));
        assertEquals("Colorado", text(card(F25), R.id.card_leaders_home_team_name));
        ViewGroup leaders = card(F25).findViewById(R.id.card_leaders_container);
        assertEquals(1, leaders.getChildCount());
        View row = leaders.getChildAt(0);
        assertEquals("A. Costa", text(row, R.id.card_leaders_away_team_leader_name));
        assertEquals("2 goals", text(row, R.id.card_leaders_away_team_leader_stat1));
        assertEquals("R. Baines", text(row, R.id.card_leaders_home_team_leader_name));

        row.findViewById(R.id.card_leaders_away_leader_container).performClick();
        assertEquals("p10", nextStarted(PlayerActivity.class).getStringExtra(PlayerActivity.EXTRA_PLAYER_ID));
        row.findViewById(R.id.card_leaders_home_leader_container).performClick();
        // Only the started class is checked here; nextStarted fails if it differs.
        nextStarted(BoxScoreActivity.class);
    }

    @Test
    public void theTeamStatsCardShowsArcsTextAndBarsWithTheHomeTeamOnTheLeft() {
        assertEquals("Kansas City", text(card(G28), R.id.card_stats_away_team_name));
        ViewGroup stats = card(G28).findViewById(R.id.card_stats_container);
        assertEquals(3, stats.getChildCount());

        View circles = stats.getChildAt(0);
        assertEquals("Possession", text(circles, R.id.percent_circle_title));
        assertEquals("58%", text(circles, R.id.serve_value_team_one));
        assertEquals(0.58f, ((PercentArcView) circles.findViewById(R.id.percent_arc_team_one)).getPercentage(), 1e-6);
        assertEquals(0.42f, ((PercentArcView) circles.findViewById(R.id.percent_arc_team_two)).getPercentage(), 1e-6);

        assertEquals("7", text(stats.getChildAt(1), R.id.box_stat_type_text_away));
        assertEquals("3", text(stats.getChildAt(1), R.id.box_stat_type_text_home));

        ViewGroup bar = (RedesignLinearGraphStatView) stats.getChildAt(2);
        assertEquals("Shots", ((TextView) bar.getChildAt(0)).getText().toString());
        ViewGroup parts = (ViewGroup) bar.getChildAt(1);
        assertEquals("14", ((TextView) parts.getChildAt(0)).getText().toString());
        assertEquals("9", ((TextView) parts.getChildAt(1)).getText().toString());
        // Widths are only nonzero after layout, which the tall screen qualifier lets the recycler
        // complete.
        assertTrue(parts.getChildAt(0).getWidth() > parts.getChildAt(1).getWidth());
    }

    private BaseViewHolder holder(int position) {
        // Null when the position is not laid out.
        return (BaseViewHolder) cards.findViewHolderForAdapterPosition(position);
    }

    private View card(int position) {
        BaseViewHolder holder = holder(position);
        // An unbound position yields a new empty View, so findViewById on it returns null and
        // text() returns null during openHome's polling instead of throwing.
        return holder == null ? new View(home) : holder.itemView;
    }

    private ViewGroup roster() {
        ViewGroup roster = card(F43).findViewById(R.id.roster_list_container);
        // An empty FrameLayout has zero children, so roster().getChildCount() reads 0 until F43 is
        // bound.
        return roster == null ? new android.widget.FrameLayout(home) : roster;
    }

    private View openFavourites() {
        // Child 0 of the roster is the edit tile; the popup fragment only appears after the looper
        // runs.
        roster().getChildAt(0).findViewById(R.id.card_top_5_edit_item_container).performClick();
        idle();
        assertTrue(popupFragment() instanceof RosterListDialogFragment);
        // requireView throws if the fragment has no view.
        return popupFragment().requireView();
    }

    private Fragment popupFragment() {
        // Null while no popup is shown.
        return home.getSupportFragmentManager().findFragmentByTag("edit popup");
    }

    /** The popup's player tiles, row after row. */
    private static List<View> tiles(View popup) {
        // The nested loops flatten the rows in reading order, so tile indexes in the tests count
        // across rows.
        ViewGroup rows = popup.findViewById(R.id.roster_list_dialog_fragment_categories_container);
        List<View> tiles = new ArrayList<>();
        for (int r = 0; r < rows.getChildCount(); r++)
            for (int t = 0; t < ((ViewGroup) rows.getChildAt(r)).getChildCount(); t++) tiles.add(((ViewGroup) rows.getChildAt(r)).getChildAt(t));
        return tiles;
    }

    private Intent nextStarted(Class<? extends Activity> screen) {
        // Each call consumes one recorded intent; with none left, the null result fails on
        // getComponent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static AnalyticsAction lastAction(String type) {
        List<AnalyticsAction> actions = new ArrayList<>();
        // Keeps only actions of the given major type and then returns the one recorded last.
        for (AnalyticsAction action : AnalyticsManager.currentSession.getActions())
            if (action.getMajorType().equals(type)) actions.add(action);
        assertFalse("no " + type + " action", actions.isEmpty());
        return actions.get(actions.size() - 1);
    }

    private static String text(View view, int id) {
        TextView text = view.findViewById(id);
        // Null when the view lacks the id, as on the empty views returned by card().
        return text == null ? null : text.getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Same ten-second poll as elsewhere, but it drains the looper without advancing its clock.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
