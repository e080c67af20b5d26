/*
 * Checks the SDK component that the app's start builds, running under Robolectric against a local
 * ticketing server that serves files from test resources. The server is started once for the whole
 * class, while the application and component are fetched again before each test. Tests sign in by
 * requesting the authorize endpoint and passing its redirect to the OAuth receiver activity. They
 * then poll with await until asynchronous work settles: WorkManager lookups by unique name or tag
 * show that jobs were scheduled, and run executes a worker directly so its result and stored data
 * can be checked.
 */
package com.galrotro.android.sdk.dagger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestWorkerBuilder;

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.geofencing.database.GeofencingDatabase;
import com.galrotro.android.geofencing.model.GeofenceModel;
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper;
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker;
import com.galrotro.android.sdk.GalroTro;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity;
import com.squareup.sqldelight.android.AndroidSqliteDriver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.TicketingServer;

/** The SDK graph that the app's start builds, against the ticketing API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkGraphTest {
    private static TicketingServer server;
    private Application app;
    private SdkComponent sdk;

    @BeforeClass
    public static void startServer() throws Exception {
        // start() returns the running server, which is kept so stopServer can shut it down.
        server = new TicketingServer(Path.of("src/test/resources/ticketing")).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void graphOfTheStartedApp() {
        app = RuntimeEnvironment.getApplication();
        // The component comes from the manager rather than being built here, so tests exercise the
        // graph the app's start already created.
        sdk = SdkComponentManager.getSdkComponent();
    }

    @Test
    public void theStartRunsTheSdksStepsAndTheyLoadTheSignedInUsersDataFromTheApi() throws Exception {
        // Enqueued unique user-sync work shows that the start's steps ran; it exists before
        // sign-in, as the next line confirms the user is still signed out.
        await(() -> !workInfos(AuthUserSyncWorker.NAME).isEmpty());
        assertFalse(sdk.authController().isLoggedIn());

        signIn();

        // The marketplace and "my tickets" steps of the start follow the sign-in.
        assertEquals("l1", sdk.getMarketplaceController().listings().timeout(10, TimeUnit.SECONDS).toBlocking().first().get(0).getId());
        // The feed is cached asynchronously after sign-in, so this polls instead of reading it at
        // once.
        await(() -> sdk.myTicketsRepository().cached() != null);
        MyTicketsBuzzfeedResponse myTickets = sdk.myTicketsRepository().cached();
        assertEquals("e1", myTickets.getEvents().get(0).getEventId());
        // ... and what the feed asks to keep offline is fetched in the background.
        await(() -> !workInfosByTag(EventTicketsFetchWorker.tag("e1")).isEmpty());
        // Work tags carry the item id, so each offline item from the feed gets its own job: event
        // e1 for tickets and card m1 for membership cards.
        await(() -> !workInfosByTag(MembershipCardsFetchWorker.tag("m1")).isEmpty());
    }

    @Test
    public void signingOutDropsTheKeptFeed() throws Exception {
        signIn();
        await(() -> sdk.myTicketsRepository().cached() != null);

        sdk.authLogoutController().logout();

        // Clearing the cached feed happens after logout returns, so it is polled.
        await(() -> sdk.myTicketsRepository().cached() == null);
        // Checks the OAuth client on the GalroTro object as well as the auth controller, so both
        // views of the session must agree that the user is signed out.
        assertFalse(sdk.galroTro().oAuthClient().isLoggedIn());
    }

    @Test
    public void galroTroAnswersFromTheApiOnceSignedIn() throws Exception {
        signIn();
        GalroTro galroTro = sdk.galroTro();

        assertEquals("fan@example.org", galroTro.userClient().user().blockingGet().getEmail());
        assertEquals("e1", galroTro.ticketClient().myTickets().blockingGet().getEvents().get(0).getEventId());
        assertEquals("l1", galroTro.saleClient().listings().blockingGet().get(0).getId());
        // Payout methods come from an observable read with toBlocking().first(), which blocks
        // until the first emission, rather than from blockingGet.
        assertEquals("p1", galroTro.payoutClient().payoutMethods().toBlocking().first().get(0).getId());
        assertEquals("98.50", galroTro.transactionsClient().transactions().blockingGet().get(0).getTotal());
        // The auth controller's current user must match what the API returned once the sign-in
        // completes.
        assertEquals("fan@example.org", sdk.authController().currentUser().getEmail());
    }

    @Test
    public void aSignInThatReturnsWithoutAValidCodeLeavesTheUserSignedOut() {
        // One callback carries a code the server never issued and the other carries an error
        // parameter; neither may produce a session.
        Robolectric.buildActivity(GalroTroOAuthReceiverActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("skc-galrotro://oauth?code=made-up"))).setup();
        Robolectric.buildActivity(GalroTroOAuthReceiverActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("skc-galrotro://oauth?error=access_denied"))).setup();
        // There is no condition to wait for, so the main looper is idled around a fixed 500 ms
        // sleep, giving any asynchronous exchange time to finish before the check.
        idleMainLooperFor(500);

        assertFalse(sdk.authController().isLoggedIn());
    }

    @Test
    public void eachFetchWorkerIsInjectedAndKeepsWhatItFetches() throws Exception {
        signIn();

        // run executes doWork on the test thread and returns its Result, bypassing WorkManager's
        // scheduling.
        assertEquals(ListenableWorker.Result.success(), run(MyTicketsFetchWorker.class, Data.EMPTY));
        // A last-fetch time above zero shows the worker recorded its fetch.
        assertTrue(sdk.dayOfEventRepositoryPreferences().getLastMyTicketsFetch() > 0);
        assertEquals(ListenableWorker.Result.success(), run(EventTicketsFetchWorker.class,
                new Data.Builder().putString(EventTicketsFetchWorker.EVENT_ID, "e1").build()));
        // The event-tickets worker writes its disk cache under the event id; in the served data,
        // the first ticket group holds two tickets.
        assertEquals(2, sdk.eventTicketsDiskCache().read("e1").getData().getTicketGroups().getGroups().get(0).getTickets().size());
        assertEquals(ListenableWorker.Result.success(), run(MembershipCardsFetchWorker.class,
                new Data.Builder().putString(MembershipCardsFetchWorker.CARD_ID, "m1").build()));
        assertEquals("SKC-2026-0042", sdk.membershipCardsDiskCache().read("m1").getData().getMemberNumber());
        assertEquals(ListenableWorker.Result.success(), run(AuthUserSyncWorker.class, Data.EMPTY));
        assertEquals("Sam", sdk.authController().currentUser().getFirstName());
    }

    @Test
    public void afterARestartTheKeptGeofencesAreRegisteredAgainOrRetriedWithoutPlayServices() throws Exception {
        // The geofence is written straight into the SQLite file the SDK reads, so after the boot
        // broadcast it looks as if it were kept from an earlier run.
        GeofenceModel venue = new GeofenceModel("g1", "venue", 39.1217, -94.8232, 300f);
        new GeofencingDatabase(new AndroidSqliteDriver(GeofencingDatabase.Schema, app, "galrotro_geofencing.db"))
                .replaceTag("venue", List.of(new GeofenceModelMapper().map(venue)));

        // The boot broadcast is what schedules re-registration, confirmed by the unique work
        // appearing.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        await(() -> !workInfos(GeofenceRegistrationWorker.NAME).isEmpty());

        // The worker asks Play services to watch the kept geofence; this host has none, so it retries later.
        assertEquals(ListenableWorker.Result.retry(), run(GeofenceRegistrationWorker.class, Data.EMPTY));
        // Mode 0 is MODE_PRIVATE; the registered count stays 0 because registration did not
        // succeed.
        assertEquals(0, app.getSharedPreferences("galrotro_geofencing", 0).getInt(GeofencingPlatformRepository.Impl.REGISTERED, 0));
    }

    /**
     * Blocks on the ListenableFuture and turns any failure into an AssertionError, so callers such
     * as await lambdas need no checked-exception handling.
     */
    private List<WorkInfo> workInfos(String name) {
        try {
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private List<WorkInfo> workInfosByTag(String tag) {
        try {
            return WorkManager.getInstance(app).getWorkInfosByTag(tag).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * TestWorkerBuilder requires an executor; calling doWork directly runs the worker on the
     * calling thread, and the Result is returned synchronously.
     */
    private ListenableWorker.Result run(Class<? extends Worker> type, Data input) {
        return TestWorkerBuilder.from(app, type, Executors.newSingleThreadExecutor()).setInputData(input).build().doWork();
    }

    /** Signs in the way the app does: the sign-in page returns to the receiver activity with a code. */
    private void signIn() throws Exception {
        HttpURLConnection authorize = (HttpURLConnection) new URL("http://localhost:18081/oauth/authorize?client_id=skc-android&redirect_uri=skc-galrotro://oauth").openConnection();
        // Must be set before getHeaderField sends the request; otherwise the connection would try
        // to follow the redirect to the custom scheme, and the Location header holding the code
        // would be lost.
        authorize.setInstanceFollowRedirects(false);
        Uri redirect = Uri.parse(authorize.getHeaderField("Location"));
        // The redirect is delivered as a VIEW intent, as a browser would deliver it, and the
        // activity starts the token exchange.
        Robolectric.buildActivity(GalroTroOAuthReceiverActivity.class, new Intent(Intent.ACTION_VIEW, redirect)).setup();
        // The exchange finishes in the background, so this waits until the controller reports a
        // session.
        await(() -> sdk.authController().isLoggedIn());
    }

    /**
     * Checks the condition before each round, for up to 200 rounds of 50 ms (about 10 s of sleep
     * in total); the final assertTrue fails the test if it is still false.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idleMainLooperFor(50);
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The looper is idled both before and after the sleep, so main-thread tasks queued earlier and
     * tasks posted by background threads during the sleep both run.
     */
    private static void idleMainLooperFor(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the catch cleared, instead of dropping the
            // interruption.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
