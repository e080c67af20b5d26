/*
 * Robolectric tests drive the media filter screen, which loads its filter feed and results from a
 * local content server over src/test/resources/content. Each test opens the screen through open(),
 * which resolves an in-app URL into a started intent and builds the activity from that intent.
 * waitFor polls a condition while draining the main looper, so results fetched in the background
 * reach the view tree before anything is asserted. texts reads the TextView children of a
 * container, which lets results, user presets and suggested presets be compared as lists of
 * strings. Presets are checked in the stored user profile, with accounts turned off, and across
 * buckets; a feed that fails to load is also covered.
 */
package com.belravel.nba.mobile.media.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class FilterMediaActivityTest {
    /**
     * Shared by every test in the class: it is started once before the first test and stopped
     * after the last one.
     */
    private static ContentServer content;

    @BeforeClass
    public static void startServer() throws Exception {
        content = new ContentServer(Path.of("src/test/resources/content")).start();
    }

    @AfterClass
    public static void stopServer() {
        content.stop();
    }

    @Test
    public void theChosenFiltersFindTheirMediaAndASavedPresetIsInTheProfileAfterReopening() throws Exception {
        // The unfiltered feed yields three results, and waiting for all three ensures the filters
        // have loaded before any are tapped.
        ActivityController<FilterMediaActivity> screen = open();
        FilterMediaActivity activity = screen.get();
        waitFor(() -> texts(activity, R.id.filter_media_results).size() == 3);
        // The toolbar's menu is read once; the assertions below follow its items' visibility as
        // the screen moves in and out of filter mode.
        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();

        // Entering filter mode swaps the menu items: the filter item hides and the preset item
        // shows. Applying the filters swaps them back.
        activity.findViewById(R.id.filter_button).performClick();
        idle();
        assertFalse(menu.findItem(R.id.filter_button).isVisible());
        assertTrue(menu.findItem(R.id.preset_button).isVisible());
        // Both filters are chosen before the preset is named, so the saved preset holds both of
        // them.
        click(activity, "Highlights");
        click(activity, "First team");
        // Order matters here: the preset editor is opened, named and saved before apply closes
        // filter mode.
        activity.findViewById(R.id.preset_button).performClick();
        ((EditText) activity.findViewById(R.id.filter_media_preset_name)).setText("Mine");
        activity.findViewById(R.id.filter_media_preset_save).performClick();
        activity.findViewById(R.id.filter_media_apply).performClick();
        idle();

        assertTrue(menu.findItem(R.id.filter_button).isVisible());
        assertFalse(menu.findItem(R.id.preset_button).isVisible());
        // Only the item that matches both chosen filters is left.
        waitFor(() -> texts(activity, R.id.filter_media_results).equals(List.of("Highlights A")));
        // The summary joins the chosen filter labels with ", " in the order they were tapped.
        assertEquals("Highlights, First team", ((TextView) activity.findViewById(R.id.filter_media_summary)).getText().toString());
        // The profile is stored asynchronously, so the test polls until the preset name appears in
        // its presets.
        waitFor(() -> BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets().contains("Mine"));
        // The first screen is destroyed before a new one is built, so the reopened screen must
        // read its state back rather than keep it in memory.
        screen.pause().stop().destroy();

        ActivityController<FilterMediaActivity> reopened = open();
        // After reopening, the saved preset is listed among the user's presets and the previous
        // filters are applied again.
        waitFor(() -> texts(reopened.get(), R.id.filter_media_user_presets).equals(List.of("Mine")));
        assertEquals(List.of("Voices"), texts(reopened.get(), R.id.filter_media_suggested_presets));
        waitFor(() -> texts(reopened.get(), R.id.filter_media_results).equals(List.of("Highlights A")));
        reopened.pause().stop().destroy();
    }

    @Test
    public void withoutAccountsAPresetIsKeptInPresetJson() throws Exception {
        // This is a static flag that outlives the test; the finally block sets it back so that
        // later tests run with accounts enabled.
        BelravelAccountManager.YC_ACCOUNT_ENABLED = false;
        try {
            ActivityController<FilterMediaActivity> screen = open();
            waitFor(() -> texts(screen.get(), R.id.filter_media_results).size() == 3);
            // The filter and the preset are set through the activity's own methods rather than
            // through taps.
            screen.get().filterDataAdd("Type", "Interviews");
            screen.get().addPreset("Talk");
            screen.pause().stop().destroy();

            ActivityController<FilterMediaActivity> reopened = open();
            waitFor(() -> texts(reopened.get(), R.id.filter_media_user_presets).equals(List.of("Talk")));
            // Interview A is the only result left, which shows that the preset's filter came back
            // without an account.
            waitFor(() -> texts(reopened.get(), R.id.filter_media_results).equals(List.of("Interview A")));
            reopened.pause().stop().destroy();
        } finally {
            BelravelAccountManager.YC_ACCOUNT_ENABLED = true;
        }
    }

    @Test
    public void aPresetSavedInOneBucketKeepsThoseOfTheOthers() throws Exception {
        // The bucket is the path segment after filtermedia/; each pass saves a preset in a
        // different bucket on a fresh screen.
        for (String bucket : List.of("audio", "photo")) {
            ActivityController<FilterMediaActivity> screen = open("skc://filtermedia/" + bucket + "?path=media/filters.xml&title=Media");
            // The profile is checked for null as well, because it is read right after the preset
            // is saved.
            waitFor(() -> BelravelAccountManager.getStoredUserProfile() != null && texts(screen.get(), R.id.filter_media_results).size() == 3);
            screen.get().filterDataAdd("Type", "Interviews");
            screen.get().addPreset("Preset " + bucket);
            waitFor(() -> BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets().contains("Preset " + bucket));
            screen.pause().stop().destroy();
        }
        // The presets are stored as one JSON object keyed by bucket. Finding both keys shows that
        // saving in photo did not drop the audio entry.
        JSONObject presets = new JSONObject(BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets());
        assertTrue(presets.has("audio") && presets.has("photo"));
    }

    @Test
    public void aFeedThatFailsToLoadOffersARetry() throws Exception {
        // The server holds no missing.xml, so the feed load fails.
        ActivityController<FilterMediaActivity> screen = open("skc://filtermedia/video?path=media/missing.xml&title=Videos");
        ViewGroup content = screen.get().findViewById(android.R.id.content);
        // A Button that replaces the content view's first child is taken as the retry offer.
        waitFor(() -> content.getChildAt(0) instanceof Button);
        screen.pause().stop().destroy();
    }

    private static ActivityController<FilterMediaActivity> open() {
        // The default screen is the video bucket with the filters.xml feed.
        return open("skc://filtermedia/video?path=media/filters.xml&title=Videos");
    }

    private static ActivityController<FilterMediaActivity> open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // resolveUrl must report that it handled the URL. The activity it started is then taken
        // from the shadow application's queue of started intents.
        assertTrue(YCUrlResolver.get().resolveUrl(url, app));
        return Robolectric.buildActivity(FilterMediaActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    private static void click(FilterMediaActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText searches only inside the filter list, and the first match is tapped.
        // If nothing matches, get(0) throws.
        activity.findViewById(R.id.filter_media_filters).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The texts of the views in a row or list of the screen. */
    private static List<String> texts(FilterMediaActivity activity, int id) {
        List<String> texts = new ArrayList<>();
        ViewGroup group = activity.findViewById(id);
        // A missing container gives an empty list. Each child is cast to TextView, so a child of
        // any other type throws.
        for (int i = 0; group != null && i < group.getChildCount(); i++)
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        return texts;
    }

    private static void idle() {
        // This runs every task that is due on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is polled up to 200 times, 50 ms apart, which is about ten seconds. The
        // final assertion fails if it never became true.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
