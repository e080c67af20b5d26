/*
 * Robolectric tests that build the home activity against a local content server serving
 * src/test/resources/sso, drive the two profile cards through their views, and check the results
 * by re-reading the profile JSON from that server. openHome waits until the card list holds two
 * cards with H16 laid out, and openForm builds on it by waiting for the form's fields. holder,
 * pickerItems and pick reach into the recycler and the latest alert dialog. Work that finishes on
 * background threads or on the paused main looper is awaited through waitFor, which polls a
 * condition while advancing the looper and fails after ten seconds. The server is shared by all
 * tests in the class and started once before them.
 */
package com.belravel.nba.mobile.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.home.recycler.ssoviewholders.ProfilePhotoFragment;
import com.belravel.nba.mobile.home.recycler.utils.UserProfileImageUpdateHelper;
import com.belravel.nba.mobile.util.config.Config;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import standin.ContentServer;

/** The profile cards H15 (photo) and H16 (form), from the feed in src/test/resources/sso/. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCardsTest {
    /**
     * Adapter positions in the home card list; openHome's wait requires exactly two cards, so the
     * photo card is at 0 and the form card at 1.
     */
    private static final int H15 = 0, H16 = 1;
    /**
     * Started in startServer and stopped in stopServer, so it lives for the whole class run.
     */
    private static ContentServer content;

    @BeforeClass
    public static void startServer() throws Exception {
        // Serves files from the sso resource directory; start() returns the ContentServer that is
        // kept for stopServer.
        content = new ContentServer(Path.of("src/test/resources/sso")).start();
    }

    @AfterClass
    public static void stopServer() {
        content.stop();
    }

    @Test
    public void theFormListsTheServersCountriesAndStatesAndASavedFieldComesBackOnReload() throws Exception {
        View form = openForm();
        form.findViewById(R.id.address_input_country).performClick();
        assertEquals(Set.of("United States", "Canada"), new HashSet<>(pickerItems()));
        pick("United States");
        waitFor(() -> form.findViewById(R.id.address_edit_input_state).hasOnClickListeners());
        form.findViewById(R.id.address_edit_input_state).performClick();
        assertEquals(List.of("Kansas", "Missouri"), pickerItems());

        EditText firstName = form.findViewById(R.id.raw_text_edit_input);
        firstName.setText("Alex");
        // Fires the listener as though focus had left the field, because the test makes no real
        // focus change.
        firstName.getOnFocusChangeListener().onFocusChange(firstName, false);
        form.findViewById(R.id.sso_form_save_button).performClick();
        // The save reaches the server asynchronously, so the profile is polled; optString avoids
        // an exception while first_name is still absent.
        waitFor(() -> "Alex".equals(profile().optString("first_name")));
        // The country was picked before the save click, so it has to arrive with the same save.
        assertEquals("United States", profile().getString("country"));

        EditText reloaded = openForm().findViewById(R.id.raw_text_edit_input);
        assertEquals("Alex", reloaded.getText().toString());
    }

    @Test
    public void aRequiredFieldLeftEmptyShowsItsErrorAndIsNotSaved() throws Exception {
        View form = openForm();
        EditText firstName = form.findViewById(R.id.raw_text_edit_input);
        firstName.setText("");
        firstName.getOnFocusChangeListener().onFocusChange(firstName, false);

        TextView error = form.findViewById(R.id.raw_text_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Your first name, please", error.getText().toString());
        String before = profile().toString();
        form.findViewById(R.id.sso_form_save_button).performClick();
        idle();
        // With no condition to wait for, the looper is drained and then the test sleeps briefly,
        // giving any save that did start time to reach the server before the comparison.
        Thread.sleep(300);
        assertEquals(before, profile().toString());
    }

    @Test
    public void aPickedPhotoIsUploadedAndTheServerServesIt() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        NBAHomeActivity home = openHome();
        holder(home, H15).findViewById(R.id.profile_image_change_button).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // Pick Photo
        idle();
        // The pick action starts an ACTION_CHOOSER for a result; receiveResult answers it with
        // RESULT_OK and the temp file as data.
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        waitFor(() -> profile().has("profile_image_url"));
        // The served bytes are compared with this cache file, not with the temp file written
        // above.
        byte[] uploaded = Files.readAllBytes(new File(home.getCacheDir(), "profile_image_file.jpg").toPath());
        try (InputStream served = new URL(profile().getString("profile_image_url")).openStream()) {
            assertArrayEquals(uploaded, served.readAllBytes());
        }
        waitFor(() -> ((ImageView) holder(home, H15).findViewById(R.id.profile_image)).getDrawable() != null);
    }

    @Test
    public void aDetachedFragmentAsksNoPermission() {
        new UserProfileImageUpdateHelper().requestPhotoPermissions(new ProfilePhotoFragment());
    }

    private static NBAHomeActivity openHome() {
        // Registers Picasso's provider under this authority before the activity is built, so image
        // loads in the cards have a Picasso instance.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belravel.mls.skc.com.squareup.picasso");
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        RecyclerView cards = home.findViewById(R.id.home_cards);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out yet,
        // so the wait also checks that the H16 holder exists.
        waitFor(() -> cards.getAdapter().getItemCount() == 2 && cards.findViewHolderForAdapterPosition(H16) != null);
        return home;
    }

    /** The H16 card, once its fields are all shown with the country list loaded. */
    private static View openForm() {
        View card = holder(openHome(), H16);
        ViewGroup fields = card.findViewById(R.id.sso_form_fields);
        // Fields are added asynchronously, so the child count is polled; tests then find the
        // first-name input by id among these two fields.
        waitFor(() -> fields.getChildCount() == 2);
        return card;
    }

    private static View holder(NBAHomeActivity home, int position) {
        // Throws a NullPointerException if the position is not laid out; callers only reach it
        // after openHome's wait.
        return ((RecyclerView) home.findViewById(R.id.home_cards)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> pickerItems() {
        idle();
        // Reads the list of whichever alert dialog was shown last, so it must run right after the
        // click that opens a picker; idle() first lets that dialog appear.
        ListAdapter items = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) texts.add(items.getItem(i).toString());
        return texts;
    }

    private static void pick(String text) {
        // The position is looked up by text in the current list; a text that is not listed gives
        // index -1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pickerItems().indexOf(text));
        idle();
    }

    /** The account's profile on the content server. */
    private static JSONObject profile() {
        try {
            // Fetched fresh on every call so that polls see the latest saved state. Any failure
            // becomes an AssertionError, so waitFor lambdas need no checked-exception handling.
            return new JSONObject(ConnectionFactory.get(Config.BASE_URL + "profile/USER.json"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs every task queued on the paused main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // The condition is checked first, so one that is already true returns at once. Otherwise,
        // each round advances the main looper clock by 10 ms and sleeps 10 ms of real time so
        // background threads progress, for up to ten seconds of wall time.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // Picasso hands on its images after a delay
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
