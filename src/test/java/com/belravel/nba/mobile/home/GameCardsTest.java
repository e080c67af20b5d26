/*
 * Opens the home screen against a content server that serves src/test/resources/gamecards and
 * records each request path. It waits until the feed's nine cards are bound, then checks what each
 * card draws and what it starts when clicked. Logos load in the background, so tests wait for
 * their paths to appear in the request set rather than for the images. Cards are reached through
 * the view holder at an adapter position. Each test gets a fresh analytics session, so lastAction
 * sees only that test's clicks.
 */
package com.belravel.nba.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.lfp.fixtures.resources.LFPResourcesScheduleActivity;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.home.recycler.BaseViewHolder;
import com.belravel.nba.mobile.standings.StandingsTabActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpExchange;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import standin.ContentServer;

/**
 * The standings, game-flow, shot-tracker and box-score cards of the home feed in
 * src/test/resources/gamecards/cards/home.json; each card's teams have tri-codes of their own, so
 * the logos the content server was asked for tell the cards apart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class GameCardsTest {
    /**
     * Adapter positions of the feed's cards, as used with shown(). openHome waits for a count of
     * nine.
     */
    private static final int STANDINGS = 0, CONFERENCE = 1, DIVISION = 2, DIVISION_STYLED = 3, GAME_FLOW = 4, GAME_FLOW_REDESIGN = 5,
            SHOT_TRACKER = 6, SHOT_TRACKER_REDESIGN = 7, GAME_MATCHUP = 8;
    /**
     * A concurrent set because the server's handler threads add to it while the test thread reads
     * it. It is static and never cleared, so a path requested in an earlier test also satisfies a
     * later wait.
     */
    private static final Set<String> requested = ConcurrentHashMap.newKeySet();
    private static ContentServer content;
    private NBAHomeActivity home;
    private RecyclerView cards;

    @BeforeClass
    public static void startServer() throws Exception {
        content = new ContentServer(Path.of("src/test/resources/gamecards")) {
            @Override
            protected void handle(HttpExchange exchange) throws IOException {
                // The path is recorded before the exchange is handed to the base handler.
                requested.add(exchange.getRequestURI().getPath());
                super.handle(exchange);
            }
        }.start();
    }

    @AfterClass
    public static void stopServer() {
        content.stop();
    }

    @Before
    public void openHome() {
        // Picasso's content provider is set up by hand under the app's authority before the home
        // screen loads logos.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belravel.mls.skc.com.squareup.picasso");
        // A new session per test, so actions from earlier tests don't reach lastAction.
        AnalyticsManager.currentSession = new AnalyticsManager.Session();
        home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        cards = home.findViewById(R.id.home_cards);
        // Waits for nine adapter items and for views at the first and last positions. The h4000dp
        // qualifier gives a screen tall enough for every position to be laid out, so shown() can
        // find each holder.
        waitFor(() -> cards.getAdapter().getItemCount() == 9 && shown(STANDINGS) != null && shown(GAME_MATCHUP) != null);
    }

    @Test
    public void theStandingsCardShowsEachTeamWithItsOwnLogoAndOpensTheStandingsResources() {
        ViewGroup card = shown(STANDINGS);
        // Ranks 1, 2, 2, 4: two teams tie for second, and the next rank skips to 4.
        assertEquals(List.of("Pos", "1", "2", "2", "4"), texts(column(card, R.id.standings_frame, 0)));
        assertEquals(List.of("PTS", "40", "36", "36", "30"), texts(column(card, R.id.standings_scroll_frame, 0)));
        // the client team's row is highlighted in every column
        View clientCell = column(card, R.id.standings_scroll_frame, 0).getChildAt(1).findViewById(R.id.standings_cell_bg);
        // Row 1 of the first scrolling column is the client team's row.
        assertEquals(home.getColor(R.color.light_gray_commentary), ((ColorDrawable) clientCell.getBackground()).getColor());
        // tied ranks: the third team gets its own logo, not the second's
        waitFor(() -> requested.containsAll(logos("L1", "L2", "L3", "L4")));

        // The click starts the schedule resources screen filtered to standings and logs a card
        // click with minor type STANDINGS.
        card.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(LFPResourcesScheduleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("STAND", opened.getStringExtra(LFPResourcesScheduleActivity.EXTRA_MAJOR_FILTER));
        assertEquals("STANDINGS", lastAction("CARD_VIEW_CLICK").getMinorType());
    }

    @Test
    public void theConferenceCardBoldsTheClubAndOpensTheStandings() {
        ViewGroup card = shown(CONFERENCE);
        ViewGroup points = column(card, R.id.standings_scroll_frame, 1);
        assertEquals(List.of("PTS", "40", "36", "36", "30"), texts(points));
        // Row 1 holds the club and is bold, while row 2 is not.
        assertTrue(bold(cellText(points, 1)));
        assertFalse(bold(cellText(points, 2)));
        waitFor(() -> requested.containsAll(logos("C1", "C2", "C3", "C4")));

        card.performClick();
        assertEquals(StandingsTabActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDivisionCardTakesItsStyleColoursOrTheAppsAndOpensTheStandings() {
        ViewGroup plain = shown(DIVISION), styled = shown(DIVISION_STYLED);
        // The plain card's rank text uses black.
        assertEquals(Color.BLACK, cellText(column(plain, R.id.standings_frame, 0), 1).getCurrentTextColor());
        ViewGroup styledRanks = column(styled, R.id.standings_frame, 0);
        // The styled card takes the colours of its style: a header background and text colour, a
        // body text colour, and an accent on the divider that is the frame's second child.
        assertEquals(Color.parseColor("#91B0D5"), ((ColorDrawable) styledRanks.getChildAt(0).getBackground()).getColor());
        assertEquals(Color.parseColor("#002F65"), cellText(styledRanks, 0).getCurrentTextColor());
        assertEquals(Color.parseColor("#4A5F78"), cellText(styledRanks, 1).getCurrentTextColor());
        View divider = ((ViewGroup) styled.findViewById(R.id.standings_frame)).getChildAt(1);
        assertEquals(Color.parseColor("#C8102E"), ((ColorDrawable) divider.findViewById(R.id.card_divider_data).getBackground()).getColor());
        // The wait covers logos from both division cards, S3 included.
        waitFor(() -> requested.containsAll(logos("N1", "N2", "N3", "N4", "S3")));

        styled.performClick();
        assertEquals(StandingsTabActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGameFlowCardOpensTheGamesStatsOnItsFirstTab() {
        ViewGroup card = shown(GAME_FLOW);
        // The plain game-flow card hides its preview text.
        assertEquals(View.GONE, card.findViewById(R.id.flow_preview_text).getVisibility());

        card.performClick();
        // Tab 0 is the first tab. The analytics minor type joins the card kind and the game id
        // with a pipe.
        assertGameStatsOpened("g-7", 0);
        assertEquals("GAME_FLOW|g-7", lastAction("CARD_VIEW_CLICK").getMinorType());
    }

    @Test
    public void theQuartersGameFlowCardShowsTheScoresAndLogosAndOpensTheGamesStats() {
        ViewGroup card = shown(GAME_FLOW_REDESIGN);
        assertEquals("20", text(card, R.id.away_team_q1_score));
        assertEquals("19", text(card, R.id.home_team_q2_score));
        // The total cells hold running totals, for example 69 for the away team after the third
        // quarter.
        assertEquals("69", text(card, R.id.away_team_q3_total_score));
        assertEquals("91", text(card, R.id.home_team_q4_total_score));
        waitFor(() -> requested.containsAll(logos("GFH", "GFA")));

        card.performClick();
        assertGameStatsOpened("g-8", 0);
    }

    @Test
    public void theShotTrackerCardsCountTheClubsShotsAndOpenTheShotTrackerTab() {
        ViewGroup atHome = shown(SHOT_TRACKER), away = shown(SHOT_TRACKER_REDESIGN);
        // the club (the app's SKC) plays at home in the first game and away in the second
        assertEquals("SPORTING KC Shot Tracker", text(atHome, R.id.shot_tracker_mascot_label));
        assertEquals("Shots Made 2", text(atHome, R.id.shot_tracker_made));
        assertEquals("Shots Missed 1", text(atHome, R.id.shot_tracker_missed));
        assertEquals("SPORTING KC Shot Tracker", text(away, R.id.shot_tracker_mascot_label));
        assertEquals("Shots Made 0", text(away, R.id.shot_tracker_made));
        assertEquals("Shots Missed 1", text(away, R.id.shot_tracker_missed));

        atHome.performClick();
        // Each shot-tracker card opens tab index 6 of its own game.
        assertGameStatsOpened("g-7", 6);
        away.performClick();
        assertGameStatsOpened("g-9", 6);
    }

    @Test
    public void theBoxScoreCardGraphsTheStatsWithBothLogosAndOpensTheGamesStats() {
        ViewGroup card = shown(GAME_MATCHUP);
        ViewGroup graph = card.findViewById(R.id.stats_graph_frame);
        assertEquals(2, graph.getChildCount());
        // The graph's first row reads value, stat name, value.
        assertEquals(List.of("38", "Rebounds", "45"), texts((ViewGroup) ((ViewGroup) graph.getChildAt(0)).getChildAt(0)));
        // the home team's logo id, the away team's tri-code
        waitFor(() -> requested.containsAll(logos("BXH", "BXA")));

        card.performClick();
        assertGameStatsOpened("g-7", 0);
    }

    @Test
    public void theBoxScoreScreenGraphsTheMatchsStatsFromItsFileAndSaysSoWithoutOne() {
        // resolveUrl starts the box-score screen. The started intent is then built into an
        // activity by hand.
        assertTrue(YCUrlResolver.get().resolveUrl("skc://boxscore/g-7", home));
        BoxScoreActivity screen = Robolectric.buildActivity(BoxScoreActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewGroup stats = screen.findViewById(R.id.statistics);
        // Four children once the statistics load. The third child is checked as a value, name,
        // value row.
        waitFor(() -> stats.getChildCount() == 4);
        assertEquals("Minnesota", ((TextView) screen.findViewById(R.id.statistics_away_team)).getText().toString());
        assertEquals("Sporting KC", ((TextView) screen.findViewById(R.id.statistics_home_team)).getText().toString());
        assertEquals(List.of("9", "Shots", "14"), texts((ViewGroup) ((ViewGroup) stats.getChildAt(2)).getChildAt(0)));
        assertEquals(View.GONE, screen.findViewById(R.id.statistics_empty).getVisibility());

        // g-0 has no statistics, so the empty text names the match.
        YCUrlResolver.get().resolveUrl("skc://boxscore/g-0", home);
        BoxScoreActivity none = Robolectric.buildActivity(BoxScoreActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView empty = none.findViewById(R.id.statistics_empty);
        waitFor(() -> empty.getText().toString().equals("No statistics for match g-0 yet."));
        // Only two children remain, against the four of a match that has statistics.
        assertEquals(2, ((ViewGroup) none.findViewById(R.id.statistics)).getChildCount());
    }

    private void assertGameStatsOpened(String gameId, int tab) {
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(GameStatsTabActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(gameId, opened.getStringExtra(GameStatsTabActivity.EXTRA_GAME_ID));
        assertEquals(tab, opened.getIntExtra(GameStatsTabActivity.EXTRA_SELECTED_TYPE, -1));
    }

    /** The card that the card creator made for the feed's card at the position, once shown. */
    private ViewGroup shown(int position) {
        BaseViewHolder holder = (BaseViewHolder) cards.findViewHolderForAdapterPosition(position);
        // Null while the position has no holder or the holder's container is still empty, so
        // waitFor can poll it.
        return holder == null || holder.getContainer().getChildCount() == 0 ? null : (ViewGroup) holder.getContainer().getChildAt(0);
    }

    private static ViewGroup column(ViewGroup card, int frame, int index) {
        List<ViewGroup> columns = new ArrayList<>();
        ViewGroup parent = card.findViewById(frame);
        // Columns are the frame's children that hold a standings cell text. Other children, such
        // as dividers, are skipped, so index counts columns only.
        for (int i = 0; i < parent.getChildCount(); i++)
            if (parent.getChildAt(i).findViewById(R.id.standings_cell_text) != null) columns.add((ViewGroup) parent.getChildAt(i));
        return columns.get(index);
    }

    private static TextView cellText(ViewGroup column, int row) {
        return column.getChildAt(row).findViewById(R.id.standings_cell_text);
    }

    /** The texts of a standings column's cells, or of a row of text views. */
    private static List<String> texts(ViewGroup views) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < views.getChildCount(); i++) {
            View view = views.getChildAt(i);
            // A child that is itself a TextView is read directly; any other child is read through
            // its standings cell text.
            TextView text = view instanceof TextView ? (TextView) view : view.findViewById(R.id.standings_cell_text);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    private static boolean bold(TextView text) {
        // A null typeface counts as not bold.
        return text.getTypeface() != null && (text.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    private static Set<String> logos(String... triCodes) {
        Set<String> paths = new HashSet<>();
        // Each tri-code maps to the light logo path that the server records.
        for (String triCode : triCodes) paths.add("/logos/light/" + triCode + ".png");
        return paths;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static AnalyticsAction lastAction(String type) {
        List<AnalyticsAction> actions = new ArrayList<>();
        for (AnalyticsAction action : AnalyticsManager.currentSession.getActions())
            if (action.getMajorType().equals(type)) actions.add(action);
        return actions.get(actions.size() - 1);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls every 10 ms, idling the main looper each time. It fails with "timed out" after 10
        // s and returns as soon as the condition holds.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
