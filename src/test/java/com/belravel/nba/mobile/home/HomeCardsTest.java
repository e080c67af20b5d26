/*
 * Robolectric tests that open the home activity against a local content server and drive its cards
 * through their views: two top-categories cards with their edit popups, two ad cards and two
 * countdown cards. openHome builds a fresh activity and analytics session for each test and waits
 * until the adapter holds six cards and the first card shows six tiles. Assertions then read tile
 * texts, popup state, the saved category choice and the analytics actions recorded in that
 * session. Helpers find view holders by adapter position, flatten popup tiles row by row, and run
 * the main looper so posted work completes before each check.
 */
package com.belravel.nba.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.home.cards.ShadowCard;
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem;
import com.belravel.nba.mobile.home.recycler.BaseViewHolder;
import com.belravel.nba.mobile.home.recycler.fragment.F6BTopCategoriesDialogFragment;
import com.belravel.nba.mobile.home.recycler.fragment.TopCategoriesDialogFragment;
import com.belravel.nba.mobile.home.recycler.utils.TopCategoriesCardOperationsHelper;
import com.belravel.nba.mobile.web.WebActivity;
import com.google.android.gms.ads.AdView;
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
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.ContentServer;

/** The home screen's cards, from the feed in src/test/resources/content/cards/home.json. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HomeCardsTest {
    /**
     * Adapter positions of the six cards in feed order; holder() and titles() rely on these
     * matching the adapter's order.
     */
    private static final int F6 = 0, F6B = 1, BANNER_AD = 2, IMAGE_AD = 3, E23 = 4, E23B = 5;
    /**
     * Shared by every test: started once before all of them and stopped after, so the same feed
     * files are served throughout.
     */
    private static ContentServer content;
    private NBAHomeActivity home;
    private RecyclerView cards;

    @BeforeClass
    public static void startServer() throws Exception {
        // start() returns the ContentServer kept here for stopServer.
        content = new ContentServer(Path.of("src/test/resources/content")).start();
    }

    @AfterClass
    public static void stopServer() {
        content.stop();
    }

    @Before
    public void openHome() {
        // Registers Picasso's content provider under this authority before the activity is built,
        // so card images loaded through Picasso have a provider in place.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belravel.mls.skc.com.squareup.picasso");
        // A new session per test, so actions() and lastAction() see only this test's reports; the
        // single TopCategory report expected in the unchanged-popup test depends on it.
        AnalyticsManager.currentSession = new AnalyticsManager.Session();
        // setup() takes the activity through create, start and resume and makes it visible.
        home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        cards = home.findViewById(R.id.home_cards);
        // the F6 card's categories come from their own data file, after the feed
        waitFor(() -> cards.getAdapter().getItemCount() == 6 && titles(F6).size() == 6);
    }

    @Test
    public void theF6EditPopupSavesTheChoiceReportsItAndRefreshesTheCard() {
        // Default order with the Edit tile last; titles() reads the card container's children in
        // order.
        assertEquals(List.of("Tickets", "News", "Video", "Schedule", "Shop", "Edit"), titles(F6));

        // popup() idles the looper first, so the dialog's fragment transaction commits before it
        // is looked up.
        holder(F6).itemView.findViewById(R.id.card_top_5_edit_item_container).performClick();
        View popup = popup(TopCategoriesDialogFragment.class);
        tiles(popup).get(0).performClick(); // Tickets off
        tiles(popup).get(5).performClick(); // Stadium on
        popup.findViewById(R.id.top_categories_dialog_fragment_accept_button).performClick();
        // Lets the save, the analytics report and the card refresh posted by the accept button run
        // before the checks.
        idle();

        // Four defaults kept plus Stadium; compared as sets because the order of the cache, the
        // report and the refreshed tiles is not what is asserted.
        Set<String> chosen = Set.of("news", "video", "schedule", "shop", "stadium");
        assertEquals(chosen, ids(new TopCategoriesCardOperationsHelper(home).getCachedUserSelectedCategories()));
        // The TopCategory action's minor type carries the chosen ids joined by commas, such as
        // news,video,schedule,shop,stadium in some order.
        assertEquals(chosen, Set.of(lastAction("TopCategory").getMinorType().split(",")));
        assertEquals(Set.of("News", "Video", "Schedule", "Shop", "Stadium", "Edit"), new HashSet<>(titles(F6)));
        // After accept the popup has dismissed itself, so its tag no longer finds a fragment.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("edit popup"));
    }

    /**
     * Toggling one tile off and back on leaves the selection equal to the defaults, so accepting
     * must neither cache a choice nor send another report.
     */
    @Test
    public void theF6PopupAcceptedUnchangedSavesNothing() {
        holder(F6).itemView.findViewById(R.id.card_top_5_edit_item_container).performClick();
        View popup = popup(TopCategoriesDialogFragment.class);
        tiles(popup).get(0).performClick();
        tiles(popup).get(0).performClick();
        popup.findViewById(R.id.top_categories_dialog_fragment_accept_button).performClick();
        idle();

        assertTrue(new TopCategoriesCardOperationsHelper(home).getCachedUserSelectedCategories().isEmpty());
        assertEquals(1, actions("TopCategory").size()); // the first showing's report only
    }

    /**
     * Saves a custom choice, then edits back to the defaults and presses reset instead of accept;
     * reset must still write the five default ids even though the edits already match them.
     */
    @Test
    public void theF6ResetSavesTheDefaultsOverASavedChoiceEvenWhenTheEditsMatchThem() {
        holder(F6).itemView.findViewById(R.id.card_top_5_edit_item_container).performClick();
        View popup = popup(TopCategoriesDialogFragment.class);
        tiles(popup).get(0).performClick(); // Tickets off
        tiles(popup).get(5).performClick(); // Stadium on
        // No idle() here: popup() below idles before finding the second popup, which lets this
        // accept finish first.
        popup.findViewById(R.id.top_categories_dialog_fragment_accept_button).performClick();

        holder(F6).itemView.findViewById(R.id.card_top_5_edit_item_container).performClick();
        popup = popup(TopCategoriesDialogFragment.class);
        tiles(popup).get(5).performClick(); // Stadium off
        tiles(popup).get(0).performClick(); // Tickets on: the defaults again
        popup.findViewById(R.id.top_categories_dialog_fragment_default_button).performClick();
        idle();

        assertEquals(Set.of("tickets", "news", "video", "schedule", "shop"), ids(new TopCategoriesCardOperationsHelper(home).getCachedUserSelectedCategories()));
        assertEquals(List.of("Tickets", "News", "Video", "Schedule", "Shop", "Edit"), titles(F6));
    }

    /**
     * With the five defaults on, a sixth tap on the F6B popup is refused; after News is turned off
     * a new tile can be chosen, and reset restores the default order.
     */
    @Test
    public void theF6BPopupKeepsAtMostFiveAndResetBringsBackTheDefaults() {
        holder(F6B).itemView.findViewById(R.id.card_top_5_edit_item_container).performClick();
        View popup = popup(F6BTopCategoriesDialogFragment.class);
        tiles(popup).get(5).performClick(); // a sixth: refused
        // The tile's tag holds its selected state, so false means the refused tap left it
        // unselected.
        assertEquals(false, tiles(popup).get(5).getTag());
        tiles(popup).get(1).performClick(); // News off
        tiles(popup).get(5).performClick(); // Stadium on
        popup.findViewById(R.id.top_categories_dialog_fragment_accept_button).performClick();
        idle();
        assertEquals(Set.of("Tickets", "Video", "Schedule", "Shop", "Stadium", "Edit"), new HashSet<>(titles(F6B)));

        holder(F6B).itemView.findViewById(R.id.card_top_5_edit_item_container).performClick();
        // Reset alone, with no tile edits, restores the defaults in their original order, so the
        // order is checked as a list.
        popup(F6BTopCategoriesDialogFragment.class).findViewById(R.id.top_categories_dialog_fragment_default_button).performClick();
        idle();
        assertEquals(List.of("Tickets", "News", "Video", "Schedule", "Shop", "Edit"), titles(F6B));
    }

    /**
     * The banner card shows an ad view and hides the image; the image card shows its image and,
     * when clicked, opens its target in the web activity.
     */
    @Test
    public void theAdCardsShowTheirBannerOrImageAndTheImageOpensItsUrl() {
        ViewGroup banner = holder(BANNER_AD).itemView.findViewById(R.id.ad_view_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The ad view is the container's first child.
        assertEquals("/6499/skc/home", ((AdView) banner.getChildAt(0)).getAdUnitId());
        assertEquals(View.GONE, holder(BANNER_AD).itemView.findViewById(R.id.ad_image).getVisibility());
        // The inline impression is reported with rank 2, which equals BANNER_AD here.
        assertEquals(2, lastAction("DFP_INLINE_IMP").getRank());

        View imageAd = holder(IMAGE_AD).itemView;
        assertEquals(View.VISIBLE, imageAd.findViewById(R.id.ad_image).getVisibility());
        imageAd.performClick();

        // Robolectric records started activities instead of launching them; the next one is the
        // intent fired by the click.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://shop.example.org/", opened.getStringExtra(WebActivity.EXTRA_URL));
        assertEquals("Club shop", opened.getStringExtra(WebActivity.EXTRA_TITLE));
        // The click report's minor type is the ad's id.
        assertEquals("ad-shop", lastAction("AD_INLINE_CLICK").getMinorType());
    }

    @Test
    public void theE23CardCountsDownToItsTimeWithItsLabel() {
        View card = holder(E23).itemView;
        // Milliseconds left until the card's target time, taken right after binding; division by
        // 86_400_000 gives whole days and by 3_600_000 modulo 24 the leftover hours, so 2 days 5
        // hours 30 minutes left gives 2 and 5.
        long left = Instant.parse("2031-05-01T12:00:00Z").toEpochMilli() - System.currentTimeMillis();
        assertEquals(String.valueOf(left / 86_400_000), text(card, R.id.card_countdown_day_value));
        assertEquals(String.valueOf(left / 3_600_000 % 24), text(card, R.id.card_countdown_hour_value));
        assertEquals("DAYS", text(card, R.id.card_countdown_day_label));
        assertEquals("Kick-off", text(card, R.id.card_countdown_sponsor_label));

        String seconds = text(card, R.id.card_countdown_second_value);
        // Moves the main looper's clock forward one second so the countdown's posted tick runs and
        // the seconds text changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(seconds, text(card, R.id.card_countdown_second_value));
    }

    /**
     * Rebinding the same holder with a past target must stop the ticking from the first bind:
     * after three seconds of looper time every field stays at 0 and the sponsor label is hidden.
     */
    @Test
    public void anE23CardShownAgainForAPastTimeStopsTheEarlierCountdown() {
        ShadowCard past = new ShadowCard();
        past.additionalCardData.put("CountdownTime", "2020-01-01T00:00:00Z");
        holder(E23).bind(past);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View card = holder(E23).itemView;
        for (int value : new int[]{R.id.card_countdown_day_value, R.id.card_countdown_hour_value, R.id.card_countdown_minute_value, R.id.card_countdown_second_value})
            assertEquals("0", text(card, value));
        assertEquals(View.GONE, card.findViewById(R.id.card_countdown_sponsor_label).getVisibility());
    }

    /**
     * Same day and hour arithmetic as the E23 test; this card's seconds label reads SEC and its
     * sponsor image is hidden.
     */
    @Test
    public void theE23BCardCountsDownToItsGame() {
        View card = holder(E23B).itemView;
        long left = Instant.parse("2030-01-01T00:00:00Z").toEpochMilli() - System.currentTimeMillis();
        assertEquals(String.valueOf(left / 86_400_000), text(card, R.id.card_countdown_day_value));
        assertEquals(String.valueOf(left / 3_600_000 % 24), text(card, R.id.card_countdown_hour_value));
        assertEquals("SEC", text(card, R.id.card_countdown_second_label));
        assertEquals(View.GONE, card.findViewById(R.id.card_countdown_sponsor_image).getVisibility());
    }

    private BaseViewHolder holder(int position) {
        return (BaseViewHolder) cards.findViewHolderForAdapterPosition(position);
    }

    /** The texts of a top-categories card's tiles. */
    private List<String> titles(int position) {
        List<String> titles = new ArrayList<>();
        BaseViewHolder holder = holder(position);
        // The null check makes titles() return an empty list while the card is not yet laid out,
        // so the waitFor condition in openHome does not throw.
        for (int i = 0; holder != null && i < holder.getContainer().getChildCount(); i++) {
            View tile = holder.getContainer().getChildAt(i);
            TextView name = tile.findViewById(R.id.card_top_5_menu_item_name);
            // Category tiles carry a name view; the Edit tile has none and is read from its edit
            // title instead.
            titles.add(name != null ? name.getText().toString() : text(tile, R.id.card_top_5_edit_item_title));
        }
        return titles;
    }

    /**
     * Both popup types are found under the tag "edit popup"; the class check tells the F6 and F6B
     * popups apart.
     */
    private View popup(Class<?> type) {
        idle();
        Object popup = home.getSupportFragmentManager().findFragmentByTag("edit popup");
        assertTrue(type.isInstance(popup));
        // requireView throws if the fragment has no view yet, failing the test at once.
        return ((androidx.fragment.app.Fragment) popup).requireView();
    }

    /** The popup's category tiles, row after row. */
    private static List<View> tiles(View popup) {
        // One child ViewGroup per row of tiles; flattening in row then column order gives the
        // indexes the tests use, so tile 5 is the sixth category in display order.
        ViewGroup rows = popup.findViewById(R.id.top_categories_dialog_fragment_categories_container);
        List<View> tiles = new ArrayList<>();
        for (int r = 0; r < rows.getChildCount(); r++)
            for (int t = 0; t < ((ViewGroup) rows.getChildAt(r)).getChildCount(); t++) tiles.add(((ViewGroup) rows.getChildAt(r)).getChildAt(t));
        return tiles;
    }

    private static Set<String> ids(List<TopCategoriesCardItem> categories) {
        // Compares by id only and as a set, so order and duplicates in the cached list do not
        // matter.
        return categories.stream().map(TopCategoriesCardItem::getId).collect(Collectors.toSet());
    }

    private static List<AnalyticsAction> actions(String type) {
        // Keeps the session's actions whose major type equals the given one, in recorded order.
        return AnalyticsManager.currentSession.getActions().stream().filter(a -> a.getMajorType().equals(type)).collect(Collectors.toList());
    }

    private static AnalyticsAction lastAction(String type) {
        List<AnalyticsAction> actions = actions(type);
        // Fails with the type named rather than an index error when nothing was recorded.
        assertFalse("no " + type + " action", actions.isEmpty());
        return actions.get(actions.size() - 1);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs each task queued on the main looper that is already due, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the condition, then idles the main looper and sleeps 10 ms of real time so replies
     * from server threads can arrive; fails with "timed out" once 10 seconds of wall time pass.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
