/*
 * Robolectric and Compose tests check the event widgets on the tickets screen, backed by a
 * ticketing server, a content server and a directions server that are started once for the class.
 * openEventTickets signs in through the ticketing server's OAuth redirect and opens the home
 * screen. It then resolves the event URL to an intent, empties the queue of started activities and
 * opens the tickets activity from the intent. Every activity opened through open() is recorded so
 * that closeScreens can end it. View widgets are found by walking the view tree with find, text
 * and tap. Compose widgets go through the compose rule. Media players are collected as they are
 * created, so playback state can be inspected.
 */
package com.galrotro.android.dayofevent.widgets

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.NBAHomeActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.ui.GalroTroActivity
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import standin.ContentServer
import standin.DirectionsServer
import standin.ServedMedia
import standin.TicketingServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.time.Duration

/**
 * The event's widgets on its tickets screen (skc://galrotro/eventtickets/e1), from the ticketing
 * API stand-in's widgets response, with the content server serving the Spotify previews (and no
 * home feed) and the directions API stand-in the routes.
 */
@RunWith(RobolectricTestRunner::class)
class EventWidgetsTest {
    companion object {
        private lateinit var ticketing: TicketingServer
        private lateinit var content: ContentServer
        private lateinit var directions: DirectionsServer

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The ticketing and content servers are given their resource roots; the directions
            // server needs none.
            ticketing = TicketingServer(Path.of("src/test/resources/ticketing")).start()
            content = ContentServer(Path.of("src/test/resources/content/media")).start()
            directions = DirectionsServer().start()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            ticketing.stop()
            content.stop()
            directions.stop()
        }
    }

    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled by the create listener set in openEventTickets, in creation order, so last() is the
     * most recently created player.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()
    /**
     * Controllers are recorded at setup, so closeScreens ends them even when a test fails.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Ends the screens and lets the main thread finish their Compose work: work still queued when the
     * test ends is dropped with the main thread's queue, and would leave Compose stalled for later tests.
     */
    @After
    fun closeScreens() {
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setup runs the activity through create, start, resume and visible before it is returned.
     */
    private fun <T : Activity> open(controller: ActivityController<T>): T = controller.setup().also { opened += controller }.get()

    @Test
    fun directionsShowTheRouteFromWhereTheDeviceIsAndLinkOut() {
        // Permission, an enabled GPS provider and a last known position let the widget start the
        // route from the device.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.0997
            longitude = -94.5786
        })
        val screen = openEventTickets()

        // The route summary text comes from the directions server's response.
        await { "32 mins · 21.2 km by car" in text(screen) }
        var map: MapboxMap? = null
        // The map is delivered through a callback that runs on the looper, which await keeps
        // idling.
        find(screen.window.decorView, MapView::class.java)!!.getMapAsync { map = it }
        await { map?.style?.getLayer("route") != null }
        // single() asserts that the route source holds exactly one feature, which must be a line.
        val line = (map!!.style!!.getSourceAs<GeoJsonSource>("route")!!.features.single().geometry() as LineString).coordinates()
        // GeoJSON orders coordinates longitude first. The line starts at the device's position,
        // -94.5786, 39.0997, and ends at the venue, -94.8231, 39.1218.
        assertEquals(listOf(-94.5786 to 39.0997, -94.8231 to 39.1218), line.map { it.longitude() to it.latitude() })
        // The camera must frame the route: the point 39.11, -94.7 lies between its two ends in
        // both latitude and longitude.
        assertTrue(map!!.projection.visibleRegion.latLngBounds.contains(LatLng(39.11, -94.7)))
        tap(screen, "Directions")
        // The link's destination is the venue, latitude first: 39.1218,-94.8231, the same point as
        // the end of the route.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=39.1218,-94.8231", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun aGenericListOpensInFullAndItsItemsLinkOut() {
        val screen = openEventTickets()
        // tap below needs a single TextView whose text is exactly this string, newline included.
        await { "Parking\nSee all (2)" in text(screen) }

        tap(screen, "Parking\nSee all (2)")
        // The tap only starts an intent, so the test builds the list activity from it and opens
        // that activity itself.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(GalroTroActivity.GENERIC_LIST, intent.getStringExtra(GalroTroActivity.EXTRA_SCREEN))
        val list = open(Robolectric.buildActivity(GalroTroActivity::class.java, intent))
        await { "Lot A\nOpens 3 hours before kick-off" in text(list) }
        assertEquals("Parking", list.title)
        // An item's tap starts a view intent with the item's link.
        tap(list, "Lot B\nAccessible parking")
        assertEquals("https://example.com/parking/b", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theSnapchatButtonOpensTheLens() {
        openEventTickets()
        // This widget is Compose content, so it is waited for through the rule rather than the
        // view tree.
        waitForText("Share the match day")

        rule.onNodeWithText("Unlock the Sporting KC lens").performClick()
        assertEquals("https://www.snapchat.com/unlock/?type=SNAPCODE&uuid=skc-match-day", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun spotifyPlaysAndPausesTheServedPreviewAndOpensTheSong() {
        openEventTickets()
        waitForText("Kick-off")
        // With auto-advance off, the Compose clock moves only when advanceTimeBy is called, so the
        // ring's progress can be checked against a known five seconds.
        rule.mainClock.autoAdvance = false

        playButton().performClick()
        settle()
        // The player created by the tap is the last one that was collected.
        val player = players.last()
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        rule.mainClock.advanceTimeBy(5_000)
        // The message carries the value that was read, so a failure shows where the ring stood.
        assertTrue("ring at ${ring()}", ring() in 0.45f..0.55f)

        // A second tap on the same button pauses that same player.
        playButton().performClick()
        settle()
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.state)
        rule.onNodeWithText("Open Spotify").performClick()
        assertEquals("https://open.spotify.com/track/t1", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun aPreviewThatIsNotServedDoesNotPlay() {
        openEventTickets()
        waitForText("Kick-off")

        // Scrolling to index 1 brings up the second preview, which the content server does not
        // serve. The clock advance lets the scroll finish before the tap.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(1)
        rule.mainClock.advanceTimeBy(1_000)
        playButton().performClick()
        settle()
        // No collected player reached STARTED, and the ring stays at zero.
        assertTrue(players.none { it.state == ShadowMediaPlayer.State.STARTED })
        assertEquals(0f, ring())
    }

    /** Signs in as the app does, installs the host's decoder and opens the screen from the app's home screen by its URL. */
    private fun openEventTickets(): Activity {
        ServedMedia.install()
        // Every MediaPlayer shadow that is created from here on is collected in players.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // The authorize request goes to the ticketing server, which answers with a redirect to the
        // app's OAuth callback URI.
        val authorize = URL("http://localhost:18081/oauth/authorize?client_id=skc-android&redirect_uri=skc-galrotro://oauth").openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header can be read from the redirect
        // response itself.
        authorize.instanceFollowRedirects = false
        // The redirect target is handed to the receiver activity as a VIEW intent, as a browser
        // would hand it over.
        open(Robolectric.buildActivity(GalroTroOAuthReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(authorize.getHeaderField("Location")))))
        // Sign-in completes asynchronously, so the test waits for the auth controller to report
        // that it is logged in.
        await { SdkComponentManager.getSdkComponent().authController().isLoggedIn() }
        val home = open(Robolectric.buildActivity(NBAHomeActivity::class.java))
        val intent = YCUrlResolver.get().intentForUrl("skc://galrotro/eventtickets/e1", home, URLResolver.LaunchType.DO_NOT_LAUNCH)
        // Each call removes one started intent. Emptying the queue means later reads of
        // nextStartedActivity see only what the test's taps started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return open(Robolectric.buildActivity(GalroTroActivity::class.java, intent))
    }

    /**
     * Nodes with progress-bar range information are the ring.
     */
    private val progressRing = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)

    /** The preview player's play/pause button: the clickable node that holds the progress ring. */
    private fun playButton() = rule.onNode(hasClickAction() and hasAnyChild(progressRing))

    /** How far the ring shows the preview played. */
    private fun ring() = rule.onNode(progressRing).fetchSemanticsNode().config[SemanticsProperties.ProgressBarRangeInfo].current

    /**
     * Polls for up to ten seconds and idles the main looper before each check, so queued work runs
     * between checks.
     */
    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        settle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Moves the main looper's clock 50 ms and runs whatever becomes due.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun await(condition: () -> Boolean) {
        // The ten-second deadline is measured in real time; check throws an IllegalStateException
        // with "Timed out" once it has passed.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            Thread.sleep(20)
            settle()
        }
    }

    /** Taps the line [text] shows on, where it is tappable: on it or on the view that holds it. */
    private fun tap(screen: Activity, text: String) {
        var view: View = find(screen.window.decorView, text)!!
        // Climbs the parent chain to the first clickable view. If none is clickable, the cast
        // fails at the root.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    /**
     * A depth-first search in child order; the view itself is returned when it matches, and null
     * when nothing does.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun find(view: View, text: String): View? = when {
        // contentEquals compares the characters only, so styled text still matches a plain string.
        view is TextView && text.contentEquals(view.text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Every TextView's text, in depth-first order, joined with newlines, so a check for one string
     * can span adjacent lines.
     */
    private fun text(screen: Activity): String = buildList { collect(screen.window.decorView, this) }.joinToString("\n")

    private fun collect(view: View, lines: MutableList<String>) {
        if (view is TextView) lines += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), lines)
    }
}
