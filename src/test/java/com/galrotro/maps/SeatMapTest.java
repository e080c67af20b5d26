/*
 * Runs the seat map screen under Robolectric against a local TicketingServer that is shared by the
 * class. For each URL form, checkSeatMap first signs in through the server's authorize redirect.
 * It then resolves the in-app URL to an intent with the app's resolver, opens that activity and
 * waits for the listings. It checks the markers in the map's "listings" source, taps a section and
 * checks the listing text, the "selected-fill" source and the camera's move. Every wait goes
 * through await, which runs the main looper and real time together so that both posted tasks and
 * background loads advance.
 */
package com.galrotro.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.galrotro.android.sdk.dagger.SdkComponentManager;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity;
import com.galrotro.android.sdk.ui.GalroTroActivity;
import com.galrotro.maps.mapbox.GalroTroMapView;
import com.galrotro.maps.mapbox.hybrid.HybridMapView;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import standin.TicketingServer;

/** An event's seat map, opened by in-app URL against the ticketing API stand-in's listings, venue config and geometry. */
@RunWith(RobolectricTestRunner.class)
public class SeatMapTest {
    /**
     * Started once before all tests and stopped after them, so both tests talk to the same server.
     */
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
    public void theSeatMapDrawsTheListingsByPlaceAndAClickSelectsASectionsListingsAndMovesTheCameraToIt() throws Exception {
        checkSeatMap("skc://galrotro/seatmap/1001", HybridMapView.class);
    }

    @Test
    public void theLegacySeatMapDrawsTheLegacyListingsByPlaceAndAClickSelectsASectionsListingsAndMovesTheCameraToIt() throws Exception {
        checkSeatMap("skc://galrotro/legacyseatmap/1001", GalroTroMapView.class);
    }

    /** Opens the seat map screen of the stand-in's event 1001 (the same listings in both forms), then clicks section s:101. */
    private void checkSeatMap(String url, Class<? extends View> viewType) throws Exception {
        signIn();
        // setup() takes the activity through create, start and resume, so its loads begin here.
        Activity screen = Robolectric.buildActivity(GalroTroActivity.class, resolve(url)).setup().get();
        await(() -> text(screen).contains("5 listings"));
        View seatMap = find(screen.getWindow().getDecorView(), viewType);
        // A one-element array, because the callback lambda can't assign a local variable.
        MapboxMap[] map = new MapboxMap[1];
        find(seatMap, MapView.class).getMapAsync(m -> map[0] = m);
        // The map's style has to be loaded before its sources can be read.
        await(() -> map[0] != null && map[0].getStyle().getSource("listings") != null);

        // Listings of known places are bucketed by section and by row; the one in section s:999 has no place.
        Set<String> markers = new TreeSet<>();
        // The TreeSet sorts and drops duplicate strings, so the assertion doesn't depend on
        // feature order. An example entry is "section s:101".
        for (Feature feature : ((GeoJsonSource) map[0].getStyle().getSource("listings")).getFeatures()) {
            markers.add(feature.getStringProperty("detail") + " " + feature.getStringProperty("mk"));
        }
        assertEquals("[row s:101 r:1, row s:101 r:5, row s:104 r:3, section s:101, section s:103, section s:104]", markers.toString());

        LatLng before = map[0].getCameraPosition().target;
        // Converts the map position the test taps for section s:101 into screen pixels on the seat
        // map view.
        PointF section101 = map[0].getProjection().toScreenLocation(new LatLng(11, -6));
        tap(seatMap, section101);
        await(() -> text(screen).contains("s:101: 2 listings"));
        assertTrue(text(screen).contains("s:101 r:1 · 2 tickets · $45"));
        assertTrue(text(screen).contains("s:101 r:5 · 4 tickets · $60"));
        // The section is highlighted, and the camera moves towards it.
        GeoJsonSource selectedFill = map[0].getStyle().getSourceAs("selected-fill");
        await(() -> selectedFill.getFeatures().size() == 1 && "s:101".equals(selectedFill.getFeatures().get(0).getStringProperty("mk")));
        // The target has to end up more than 3 degrees north and more than 2 degrees west of where
        // it was before the tap.
        await(() -> map[0].getCameraPosition().target.getLatitude() > before.getLatitude() + 3
                && map[0].getCameraPosition().target.getLongitude() < before.getLongitude() - 2);
    }

    /**
     * Sends DOWN and then UP at the same point, 50 ms apart in event time, through the view's own
     * touch dispatch, so that the map sees a tap.
     */
    private static void tap(View view, PointF at) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
    }

    /** The app's home screen joins the SDK's resolver; the URL resolves to the screen's intent. */
    private Intent resolve(String url) {
        // The home activity is set up first and passed as the context for resolution.
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        // DO_NOT_LAUNCH makes the resolver return the intent, which checkSeatMap then opens
        // itself.
        Intent intent = YCUrlResolver.get().intentForUrl(url, home, URLResolver.LaunchType.DO_NOT_LAUNCH);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return intent;
    }

    /** Signs in the way the app does: the sign-in page returns to the receiver activity with a code. */
    private void signIn() throws Exception {
        HttpURLConnection authorize = (HttpURLConnection) new URL("http://localhost:18081/oauth/authorize?client_id=skc-android&redirect_uri=skc-galrotro://oauth").openConnection();
        // Without redirect following, the response keeps the Location header, which holds the
        // redirect URI that the receiver activity is given.
        authorize.setInstanceFollowRedirects(false);
        Uri redirect = Uri.parse(authorize.getHeaderField("Location"));
        Robolectric.buildActivity(GalroTroOAuthReceiverActivity.class, new Intent(Intent.ACTION_VIEW, redirect)).setup();
        // The receiver finishes sign-in asynchronously, so the test waits for the auth controller
        // to report it.
        await(() -> SdkComponentManager.getSdkComponent().authController().isLoggedIn());
    }

    /**
     * Depth-first search that checks the view itself first. It returns the first match in child
     * order, or null if none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Joins the text of every TextView in tree order with line breaks, so contains() can match any
     * one view's text.
     */
    private static String text(Activity screen) {
        List<String> lines = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), lines);
        return String.join("\n", lines);
    }

    private static void collect(View view, List<String> lines) {
        if (view instanceof TextView) lines.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), lines);
        }
    }

    /** Lets the main looper, its animations and the background loads run until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, about 10 s of looper time plus 10 s of real sleep, and it stops as
        // soon as the condition holds. The sleep gives background threads real time to run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Fails the test if the condition still doesn't hold after the last round.
        assertTrue(condition.getAsBoolean());
    }
}
