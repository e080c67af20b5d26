/*
 * Opens each SDK screen the way the app does. It resolves an in-app URL through the home screen's
 * resolver, signs in through the OAuth receiver activity, then builds GalroTroActivity from the
 * resolved intent. Text, barcodes and started intents are checked against a ticketing server that
 * is started once per class from src/test/resources/ticketing. Screens load asynchronously, so
 * checks go through await. Views are found by exact text or by type through depth-first walks.
 * Tests that change data, such as a listing or a transfer, read the result back from the server.
 */
package com.belravel.galrotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.testing.TestWorkerBuilder;

import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.ui.R;
import com.galrotro.android.sdk.dagger.SdkComponentManager;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleProgressButtonView;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.galrotro.barcode.BarcodeTest;

import standin.TicketingServer;

/** The SDK's screens, opened by in-app URL from the app's home screen, against the ticketing API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GalroTroScreensTest {
    private static TicketingServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TicketingServer(Path.of("src/test/resources/ticketing")).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void eventTicketsShowEachTicketsBarcodeAndSellOrSendItsGroup() throws Exception {
        // signedInOpen returns only after the expected seat line is showing, so the assertions
        // below run on a loaded screen.
        Activity screen = signedInOpen("skc://galrotro/eventtickets/e1", "Section 104 · Row F · Seat 11");
        assertTrue(text(screen).contains("Sporting KC vs. Austin FC\nMLS regular season"));
        assertTrue(text(screen).contains("Children's Mercy Park"));
        // The barcode is decoded from the drawn bitmap, so this checks the rendered image rather
        // than a stored value.
        assertEquals("8841 2207 1104", scan(screen.findViewById(R.id.barcode)));

        // Sell and Send each start a new screen. Each started intent is taken off the
        // application's queue and must carry the right screen name and event id.
        screen.findViewById(R.id.view_target_sell).performClick();
        assertScreen(GalroTroActivity.TICKET_SALE, "e1", shadowOf(app).getNextStartedActivity());
        screen.findViewById(R.id.view_target_send).performClick();
        assertScreen(GalroTroActivity.TRANSFER, "e1", shadowOf(app).getNextStartedActivity());
        // the presenter's thread ends once its work is done, so screens opened again add none
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("EventTicketsPresenterScheduler")));
    }

    @Test
    public void aRotatingBarcodeShowsTheTimeStepUntilALongPressStopsIt() throws Exception {
        Activity screen = signedInOpen("skc://galrotro/eventtickets/e2", "Section 210 · Row A · Seat 2");
        // A rotating barcode encodes the ticket number, a colon and a time step, so only that
        // shape is matched.
        assertTrue(scan(screen.findViewById(R.id.barcode)).matches("8841 2207 2002:\\d+"));

        // The long press goes to the EventTicketsBarcodeRectangleView around the seat label. The
        // loop below climbs the parents from the label until it reaches that view.
        View row = find(screen.getWindow().getDecorView(), "Section 210 · Row A · Seat 2");
        while (!(row instanceof EventTicketsBarcodeRectangleView)) row = (View) row.getParent();
        row.performLongClick();
        // After the long press the barcode holds the ticket number alone, with no time step.
        assertEquals("8841 2207 2002", scan(screen.findViewById(R.id.barcode)));
    }

    @Test
    public void myTicketsListTheUsersEventsAndCards() throws Exception {
        Activity screen = signedInOpen("skc://galrotro/mytickets", "Season ticket 2026");

        // The event row starts a new event-tickets screen for e1. The card row expands in place,
        // so its member number is awaited on the same screen.
        click(screen, "Sporting KC vs. Austin FC");
        assertScreen(GalroTroActivity.EVENT_TICKETS, "e1", shadowOf(app).getNextStartedActivity());
        click(screen, "Season ticket 2026");
        await(() -> text(screen).contains("Member number SKC-2026-0042"));
    }

    @Test
    public void myTicketsPrefetchTheirEventsTicketsAndPurgeThoseOfOtherEvents() throws Exception {
        // A cached file for an event the user does not hold. Opening My Tickets must delete it and
        // schedule prefetch work tagged for e1.
        File cache = new File(app.getFilesDir(), "dayofevent/event_tickets");
        File stale = new File(cache, "e0.json");
        cache.mkdirs();
        Files.writeString(stale.toPath(), "{\"id\": \"e0\"}");

        signedInOpen("skc://galrotro/mytickets", "Season ticket 2026");
        // Both the delete and the scheduling happen off the main thread, so they are polled.
        await(() -> !stale.exists() && !prefetchWork("e1").isEmpty());

        // The prefetch work runs as WorkManager runs it once the device is online.
        Worker prefetch = TestWorkerBuilder.from(app, EventTicketsFetchWorker.class, Runnable::run)
                .setInputData(new Data.Builder().putString(EventTicketsFetchWorker.EVENT_ID, "e1").build()).build();
        // With a direct executor, doWork runs synchronously on this thread. Success must leave
        // e1's tickets cached as e1.json in the same directory the purge cleared.
        assertEquals(ListenableWorker.Result.success(), prefetch.doWork());
        assertTrue(new File(cache, "e1.json").isFile());
    }

    private List<WorkInfo> prefetchWork(String eventId) {
        // Blocks on WorkManager's future for the work tagged with the event's tag. Any failure to
        // get it fails the test as an AssertionError.
        try {
            return WorkManager.getInstance(app).getWorkInfosByTag(EventTicketsFetchWorker.tag(eventId)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theCarouselShowsEachTicketAsACardWithItsBarcode() throws Exception {
        Activity screen = signedInOpen("skc://galrotro/carousel/e1", "8841 2207 1104");
        // The carousel's RecyclerView holds one card per ticket, and e1 has two tickets.
        assertEquals(2, findView(screen.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());
        assertTrue(text(screen).contains("Seat"));
    }

    @Test
    public void ticketSaleShowsTheEventsListings() throws Exception {
        signedInOpen("skc://galrotro/ticketsale/e1", "2 tickets listed at 45.00 each");
    }

    @Test
    public void aTicketListedForSaleIsKeptByTheServerAndItsSuccessSheetOutlivesRecreation() throws Exception {
        signIn();
        // Built through an ActivityController rather than open(), so this same activity can be
        // recreated later in the test.
        ActivityController<GalroTroActivity> controller = Robolectric.buildActivity(GalroTroActivity.class, resolve("skc://galrotro/ticketsale/e1")).setup();
        await(() -> text(controller.get()).contains("Sell: Section 104 · Row F · Seat 11"));
        click(controller.get(), "Sell: Section 104 · Row F · Seat 11");
        View root = controller.get().getWindow().getDecorView();
        // The price goes into the first EditText in the tree. The submit button is then pressed
        // with a touch instead of performClick.
        findView(root, EditText.class).setText("60.00");
        tap(findView(root, TicketSaleProgressButtonView.class));

        // The listing count in the text is now 1 at the new price, and the seat has left the list.
        // The server's listings must then name ticket t1.
        await(() -> text(controller.get()).contains("1 tickets listed at 60.00 each") && !text(controller.get()).contains("Seat 11"));
        assertTrue(text(controller.get()).contains("Your ticket is listed for sale"));
        assertTrue(server.get("listings").toString().contains("\"ticket_ids\":[\"t1\"]"));
        // The success sheet must show again after the activity is destroyed and rebuilt.
        controller.recreate();
        await(() -> text(controller.get()).contains("Your ticket is listed for sale"));
    }

    @Test
    public void aTransferOffersTheEventsTicketsAndTheServicesUsers() throws Exception {
        Activity screen = signedInOpen("skc://galrotro/transfer/e1", "Send: Section 104 · Row F · Seat 12");
        await(() -> text(screen).contains("Alex Kim"));
    }

    @Test
    public void aTransferToATypedAddressMovesTheTicketOnTheServer() throws Exception {
        Activity screen = signedInOpen("skc://galrotro/transfer/e3", "Send: Section 110 · Row A · Seat 1");
        click(screen, "Send: Section 110 · Row A · Seat 1");
        View root = screen.getWindow().getDecorView();
        // The typed address is turned into a recipient row, and clicking that row sends the
        // ticket.
        findView(root, EditText.class).setText("friend@example.org");
        findView(root, TransferRecipientParsedItemView.class).performClick();

        // The sent ticket leaves the list while the event's other ticket stays. On the server, t3
        // is gone from e3's tickets and the transfers record the address.
        await(() -> text(screen).contains("Sent to friend@example.org") && !text(screen).contains("Row A · Seat 1\n"));
        assertTrue(text(screen).contains("Send: Section 110 · Row A · Seat 2"));
        assertFalse(server.get("events/e3/tickets").toString().contains("\"t3\""));
        assertTrue(server.get("transfers").toString().contains("friend@example.org"));
    }

    @Test
    public void payoutShowsThePayoutMethods() throws Exception {
        signedInOpen("skc://galrotro/payout", "Checking ending 6789");
    }

    @Test
    public void supportOffersItsCategoriesAndLeavesOutChatWhichTheAppLacks() throws Exception {
        Activity screen = signedInOpen("skc://galrotro/support", "Frequently asked questions");

        click(screen, "Tickets and orders");
        // The category starts a new screen. Its intent is taken from the app's queue and opened in
        // turn, waiting for the e-mail option.
        Activity methods = open(shadowOf(app).getNextStartedActivity(), "E-mail us");
        assertTrue(text(methods).contains("Call us"));
        assertFalse(text(methods).contains("Chat with us"));
    }

    @Test
    public void anEventsSupportTopicReachesTheSupportPageAsItsCategories() throws Exception {
        Activity screen = signedInOpen("skc://galrotro/eventtickets/e1", "Get help with these tickets");
        click(screen, "Get help with these tickets");
        // Each intent goes through a parcel round trip before it is opened. Anything it carries,
        // such as the support topic, must survive being written and read back, as the started
        // activity would receive it.
        Activity categories = open(parcelled(shadowOf(app).getNextStartedActivity()), "Entry and seats");

        click(categories, "Entry and seats");
        Activity methods = open(parcelled(shadowOf(app).getNextStartedActivity()), "Call the box office");
        assertFalse(text(methods).contains("Chat with us"));
    }

    @Test
    public void transactionsShowTheUsersOrders() throws Exception {
        signedInOpen("skc://galrotro/transactions", "Sporting KC vs. Austin FC: 2 tickets, 98.50");
    }

    @Test
    public void paymentMethodsShowTheStoredCards() throws Exception {
        signedInOpen("skc://galrotro/paymentmethods", "Visa ending 4242");
    }

    @Test
    public void aSignedOutUserIsSentToTheSignInPageOnceAndSeesTheSignInButtonThenTheScreen() throws Exception {
        // Opened without signing in, so the screen shows its sign-in button and starts the
        // authorization page.
        ActivityController<GalroTroActivity> screen = Robolectric.buildActivity(GalroTroActivity.class, resolve("skc://galrotro/payout")).setup();
        await(() -> text(screen.get()).contains("Sign in"));

        Intent signIn = shadowOf(app).getNextStartedActivity();
        assertEquals("/oauth/authorize", signIn.getData().getPath());
        // A pause and resume must not start the sign-in page a second time.
        screen.pause().resume();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Mirrors leaving for the sign-in page and coming back: the screen stays paused while the
        // receiver activity takes the code, and on resume it loads its data.
        screen.pause();
        signIn();
        screen.resume();
        await(() -> text(screen.get()).contains("Checking ending 6789"));
    }

    @Test
    public void aScreenWhoseDataCannotBeLoadedSaysSo() throws Exception {
        // An unknown event id makes the load fail, and the screen shows its error line instead.
        signedInOpen("skc://galrotro/eventtickets/no-such-event", "Couldn't load this. Check your connection and try again.");
    }

    @Test
    public void unknownSdkScreensAndMissingIdsAreNotRoutes() {
        // The resolver gives null for an unknown screen path, and for an event-tickets path with
        // no event id.
        assertNull(resolve("skc://galrotro/nowhere"));
        assertNull(resolve("skc://galrotro/eventtickets"));
    }

    private Activity signedInOpen(String url, String expected) throws Exception {
        signIn();
        return open(resolve(url), expected);
    }

    /** The app's home screen joins the SDK's resolver; the URL resolves to the screen's intent. */
    private Intent resolve(String url) {
        // A home screen is built on each call. Any activity it starts during setup is drained from
        // the queue below, so later getNextStartedActivity calls see only starts made by the
        // screen under test.
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        // DO_NOT_LAUNCH makes the resolver return the intent instead of starting it. The intent is
        // null when no route matches.
        Intent intent = YCUrlResolver.get().intentForUrl(url, home, URLResolver.LaunchType.DO_NOT_LAUNCH);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return intent;
    }

    private Activity open(Intent intent, String expected) throws Exception {
        Activity screen = Robolectric.buildActivity(GalroTroActivity.class, intent).setup().get();
        await(() -> text(screen).contains(expected));
        return screen;
    }

    private static void assertScreen(String screen, String eventId, Intent intent) {
        // The event id travels inside the bundle under EXTRA_ARGS, not as a top-level extra.
        assertEquals(screen, intent.getStringExtra(GalroTroActivity.EXTRA_SCREEN));
        assertEquals(eventId, intent.getBundleExtra(GalroTroActivity.EXTRA_ARGS).getString(GalroTroActivity.ARG_EVENT_ID));
    }

    /** Signs in the way the app does: the sign-in page returns to the receiver activity with a code. */
    private void signIn() throws Exception {
        HttpURLConnection authorize = (HttpURLConnection) new URL("http://localhost:18081/oauth/authorize?client_id=skc-android&redirect_uri=skc-galrotro://oauth").openConnection();
        // Redirects are not followed, so the Location header of the authorize response can be read
        // as the redirect URI with its code. That URI is handed to the receiver activity as a VIEW
        // intent.
        authorize.setInstanceFollowRedirects(false);
        Uri redirect = Uri.parse(authorize.getHeaderField("Location"));
        Robolectric.buildActivity(GalroTroOAuthReceiverActivity.class, new Intent(Intent.ACTION_VIEW, redirect)).setup();
        // The receiver finishes sign-in asynchronously. Sign-in counts as done only once the SDK's
        // auth controller reports a logged-in user.
        await(() -> SdkComponentManager.getSdkComponent().authController().isLoggedIn());
    }

    /** What a scanner reads from the barcode shown, once it is drawn. */
    private static String scan(ImageView barcode) throws Exception {
        // Polls until the image view holds a BitmapDrawable, because the cast below needs one.
        await(() -> barcode.getDrawable() instanceof BitmapDrawable);
        return BarcodeTest.scan(((BitmapDrawable) barcode.getDrawable()).getBitmap());
    }

    private static void click(Activity screen, String line) {
        find(screen.getWindow().getDecorView(), line).performClick();
        // Idles the main looper so the click's posted work, such as starting an activity, has run
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent as the activity it starts gets it: written to a parcel and read back. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads what writeToParcel wrote.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        // Depth-first search in pre-order that returns the first view of the type, or null. The
        // starting view itself counts.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap in the middle of {@code view}, as a Compose button takes it. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up are sent at the centre, 50 ms apart. The looper is then advanced 200 ms so
        // the press and any timed work have run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static View find(View view, String text) {
        // Matches the whole text exactly through contentEquals, which also works on styled
        // CharSequences. Returns the first match in depth-first order, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of every window of the app: the screen and any sheet or dialog over it. */
    private static String text(Activity screen) {
        List<String> lines = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), lines);
        // Only the latest dialog is read, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), lines);
        return String.join("\n", lines);
    }

    private static void collect(View view, List<String> lines) {
        // A pre-order walk, so lines follow view-tree order, and empty texts are kept as empty
        // lines.
        if (view instanceof TextView) lines.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), lines);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 times, 50 ms apart, which is about 10 s. The final idle and check run
        // however the loop ended, so a condition that is never met fails at assertTrue.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
