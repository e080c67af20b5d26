/*
 * Robolectric tests of the home screen's media cards against a local content server: an inline
 * video card, an inline audio card and a web card whose page's video request is handed to a native
 * player. openHome keeps the activity controller so tests can pause and resume the screen, and
 * waits until three cards exist and the web card's holder is bound. The inline players are reached
 * through their INSTANCE singletons, and the audio test stops the video player it started.
 * intercept() feeds the web card's WebViewClient a request from a background thread while the main
 * looper keeps running.
 */
package com.belravel.nba.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.home.recycler.WebCardViewHolder;
import com.belravel.nba.mobile.home.recycler.inlineaudioplayer.InlineAudioPlayer;
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.ImaInlineVideoPlayer;
import com.belravel.nba.mobile.home.recycler.webCardViewHolder.WebVideoActivity;
import com.belravel.nba.mobile.video.chromecast.RegularVideoControls;
import com.belravel.nba.mobile.video.ima.ImaVideoAutoPlayerActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import standin.ContentServer;

/** The media cards A1 (inline video and audio) and the web card, from the feed in src/test/resources/mediacards/. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MediaCardsTest {
    /**
     * Adapter positions of the three cards in feed order.
     */
    private static final int VIDEO = 0, AUDIO = 1, WEB = 2;
    /**
     * Base URL of the server's web folder; page.html and live.m3u8 are appended to it.
     */
    private static final String WEB_URL = "http://localhost:18080/web/";
    private static ContentServer content;
    /**
     * Kept so tests can drive the activity's lifecycle, as with pause().resume().
     */
    private ActivityController<NBAHomeActivity> homeScreen;
    private NBAHomeActivity home;
    private RecyclerView cards;

    @BeforeClass
    public static void startServer() throws Exception {
        content = new ContentServer(Path.of("src/test/resources/mediacards")).start();
    }

    @AfterClass
    public static void stopServer() {
        content.stop();
    }

    @Before
    public void openHome() {
        // Picasso's provider is registered before the activity is built, as in HomeCardsTest.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belravel.mls.skc.com.squareup.picasso");
        homeScreen = Robolectric.buildActivity(NBAHomeActivity.class).setup();
        home = homeScreen.get();
        cards = home.findViewById(R.id.home_cards);
        // Waiting for the web holder, not only the count, lets the web tests cast it at once.
        waitFor(() -> cards.getAdapter().getItemCount() == 3 && cards.findViewHolderForAdapterPosition(WEB) != null);
    }

    /**
     * After the labels are checked, tapping the image plays in place: the inline container shows,
     * the alert hides and playback reaches one second; tapping the container stops it and restores
     * the still and alert.
     */
    @Test
    public void theA1CardShowsItsVideoPlaysItInPlaceAndOpensItInThePlayer() {
        View card = card(VIDEO);
        assertEquals("Match highlights", text(card, R.id.card_media_label));
        assertEquals("0:10", text(card, R.id.card_media_duration));
        assertEquals("NEW", text(card, R.id.card_media_alert));
        assertEquals(View.VISIBLE, card.findViewById(R.id.card_media_alert).getVisibility());

        card.findViewById(R.id.card_media_image).performClick();
        ViewGroup inline = card.findViewById(R.id.card_media_inline_container);
        assertEquals(View.VISIBLE, inline.getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.card_media_alert).getVisibility());
        // Index 1 is the PlayerView; a position of at least 1000 ms means playback has really
        // advanced.
        waitFor(() -> inline.getChildCount() == 2 && ((PlayerView) inline.getChildAt(1)).getPlayer().getCurrentPosition() >= 1000);
        assertTrue(ImaInlineVideoPlayer.INSTANCE.isPlaying());

        inline.performClick(); // stops it
        assertFalse(ImaInlineVideoPlayer.INSTANCE.isPlaying());
        assertEquals(View.GONE, inline.getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.card_media_image).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.card_media_alert).getVisibility());

        // Three taps with no idle between them must end in one playing player, checked again after
        // a further second with the child count still 2.
        card.findViewById(R.id.card_media_image).performClick(); // played, stopped and played again at once
        inline.performClick();
        card.findViewById(R.id.card_media_image).performClick();
        waitFor(() -> inline.getChildCount() == 2);
        // A wall-clock deadline one second ahead; waitFor keeps idling the looper until it passes,
        // giving delayed work time to change the container.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(2, inline.getChildCount());
        assertTrue(ImaInlineVideoPlayer.INSTANCE.isPlaying());
        inline.performClick();

        // A tap on the card body opens the full player activity with the media item whose id is
        // clip1.
        card.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ImaVideoAutoPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("clip1", ((MediaItem) opened.getSerializableExtra(ImaVideoAutoPlayerActivity.EXTRA_MEDIA_ITEM)).id);
    }

    /**
     * Starting the video card stops the audio card's player and brings back its image.
     */
    @Test
    public void theA1AudioCardPlaysInPlaceUntilAVideoCardTakesOver() {
        View audio = card(AUDIO);
        audio.findViewById(R.id.card_media_image).performClick();
        assertTrue(InlineAudioPlayer.INSTANCE.isPlaying());
        assertEquals(View.VISIBLE, audio.findViewById(R.id.card_media_inline_container).getVisibility());
        assertEquals(View.GONE, audio.findViewById(R.id.card_media_image).getVisibility());

        card(VIDEO).findViewById(R.id.card_media_image).performClick();
        assertFalse(InlineAudioPlayer.INSTANCE.isPlaying());
        assertEquals(View.GONE, audio.findViewById(R.id.card_media_inline_container).getVisibility());
        assertEquals(View.VISIBLE, audio.findViewById(R.id.card_media_image).getVisibility());
        // Releases the video started above so the shared player is not left playing into later
        // tests.
        ImaInlineVideoPlayer.INSTANCE.stopVideoPlayBackAndReleaseResources(true);
    }

    /**
     * checkUrl does not treat the card's HTML page as a video; only when the WebView requests the
     * .m3u8 playlist does the card switch to a native player with the HLS mime type and hide the
     * WebView.
     */
    @Test
    public void theWebCardPlaysThePagesPlaylistNativelyAndOnlyAVideoType() throws Exception {
        WebCardViewHolder web = (WebCardViewHolder) cards.findViewHolderForAdapterPosition(WEB);
        assertEquals(WEB_URL + "page.html", web.getWebView().getUrl());
        // checkUrl returns false for the page; the lambda is a no-op callback returning Kotlin's
        // Unit.
        assertFalse(WebCardViewHolder.Companion.checkUrl(Uri.parse(WEB_URL + "page.html"), (ViewGroup) web.itemView, home, (v, c) -> kotlin.Unit.INSTANCE));

        intercept(web.getWebView(), WEB_URL + "live.m3u8");
        assertNotNull(web.getVideoPlayer());
        assertEquals(Uri.parse(WEB_URL + "live.m3u8"), web.getVideoURL());
        assertEquals("application/x-mpegURL", web.getMimeType());
        assertEquals(View.GONE, web.getWebView().getVisibility());

        ((ViewGroup) web.itemView).removeAllViews(); // as when its WebView moves to another card
        // A pause and resume after the views are removed must leave the video player without an
        // ExoPlayer.
        homeScreen.pause().resume();
        assertNull(web.getVideoPlayer().getExoPlayer());
    }

    /**
     * Plays the native video through its controls, then the rotate button starts WebVideoActivity;
     * built from that intent, the full-screen activity loads the same page, takes over on the
     * playlist request, and when paused hands back a position of at least two seconds to the card.
     */
    @Test
    public void theWebCardsVideoGoesFullscreenAndItsPositionComesBack() throws Exception {
        WebCardViewHolder web = (WebCardViewHolder) cards.findViewHolderForAdapterPosition(WEB);
        intercept(web.getWebView(), WEB_URL + "live.m3u8");
        RegularVideoControls controls = null;
        // Picks the RegularVideoControls out of the card's direct children; the last match wins.
        for (int i = 0; i < ((ViewGroup) web.itemView).getChildCount(); i++)
            if (((ViewGroup) web.itemView).getChildAt(i) instanceof RegularVideoControls) controls = (RegularVideoControls) ((ViewGroup) web.itemView).getChildAt(i);
        controls.play();
        waitFor(() -> web.getVideoPlayer().isPlaying() && web.getVideoPlayer().getCurrentPosition() >= 1000);
        controls.getRotateScreenButton().performClick();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WebVideoActivity.class.getName(), opened.getComponent().getClassName());
        // The recorded intent is not launched by Robolectric, so the full-screen activity is built
        // from it by hand.
        ActivityController<WebVideoActivity> fullscreen = Robolectric.buildActivity(WebVideoActivity.class, opened).setup();
        assertEquals(WEB_URL + "page.html", fullscreen.get().getWebView().getUrl());
        intercept(fullscreen.get().getWebView(), WEB_URL + "live.m3u8");
        assertEquals(View.GONE, fullscreen.get().getWebView().getVisibility());

        waitFor(() -> fullscreen.get().getVideoView().getCurrentPosition() >= 2000);
        // Pausing and then idling lets the position the full-screen activity reports reach the web
        // card.
        fullscreen.pause();
        idle();
        assertTrue(web.getSavedVideoPosition() >= 2000);
    }

    /** The WebView asks for the URL, off the main thread as WebView does. */
    private static void intercept(WebView webView, String url) throws Exception {
        // A minimal GET request for the given URL, not for the main frame, with no redirect or
        // gesture and no headers.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // runAsync runs on the common fork-join pool, off the main thread; waitFor keeps idling
        // the main looper meanwhile so work the client posts there can run.
        CompletableFuture<?> done = CompletableFuture.runAsync(() -> shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, request));
        waitFor(done::isDone);
        // get() rethrows any exception from the client call, wrapped in ExecutionException.
        done.get();
        // Runs what the call posted to the main thread before it returned.
        idle();
    }

    private View card(int position) {
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Each round moves the looper clock forward 100 ms so timed player callbacks fire, then
        // sleeps 30 ms of real time; fails after 300 rounds, about 30 seconds of looper time.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
