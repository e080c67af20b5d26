/*
 * A test helper builds the home activity and opens the IMA player activity over it, resetting the
 * player state that is kept in static fields. The constructor clears that state before it builds
 * the home screen; open pauses the home screen, starts a fresh analytics session and builds the
 * player; back hands control back to the home screen. actions() reads the session that open
 * started. waitFor moves the main looper's clock forward, so playback and timers advance without a
 * real decoder.
 */
package com.belravel.nba.mobile.video.ima;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioPlayer;
import com.belravel.nba.mobile.media.dockedplayer.DockedMediaPlayer;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Opens the player from the home screen by an in-app URL, with the host's clock running. */
public class Playback {
    public static final String MEDIA = "http://localhost:18080/media/";
    public final ActivityController<NBAHomeActivity> home;
    public ActivityController<ImaVideoAutoPlayerActivity> player;

    public Playback() {
        // The authority has to match the one the app's Picasso provider declares, so that the
        // image loader can initialise under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belravel.mls.skc.com.squareup.picasso");
        // what the app keeps for its whole run starts afresh
        VideoPlayerFragment.IMA_INITIALIZED = false;
        // The play count since the last ad is static, so it is reset here. Otherwise plays from
        // earlier tests would change whether a preroll is due.
        VideoPlayerFragment.PLAYS_SINCE_AD = 0;
        DockedMediaPlayer.INSTANCE.showVideoDockedPlayer(false);
        DockedMediaPlayer.INSTANCE.showAudioDockedPlayer(false);
        YCAudioPlayer.INSTANCE.stopAudioPlayBackAndReleaseResources(false);
        home = Robolectric.buildActivity(NBAHomeActivity.class).setup();
    }

    /** Opens the URL's screen over the home screen. */
    public ImaVideoAutoPlayerActivity open(String url) {
        // With DO_NOT_LAUNCH the resolver only builds the intent, and the player activity is then
        // built from it directly.
        return open(YCUrlResolver.get().intentForUrl(url, home.get(), URLResolver.LaunchType.DO_NOT_LAUNCH));
    }

    public ImaVideoAutoPlayerActivity open(Intent intent) {
        home.pause();
        // A new session per open means actions() reports only this player's analytics.
        AnalyticsManager.currentSession = new AnalyticsManager.Session();
        player = Robolectric.buildActivity(ImaVideoAutoPlayerActivity.class, intent).setup();
        return player.get();
    }

    /** Leaves the player for the home screen. */
    public void back() {
        // The calls follow the order in which the system switches screens: the player is finished
        // and paused, the home screen resumes, and only then is the player stopped and destroyed.
        player.get().finish();
        player.pause();
        home.resume();
        player.stop().destroy();
    }

    public VideoPlayerFragment fragment() {
        // The first fragment of the player activity is taken to be its VideoPlayerFragment; the
        // cast fails otherwise.
        return (VideoPlayerFragment) player.get().getSupportFragmentManager().getFragments().get(0);
    }

    /** The preroll's and the video's analytics actions. */
    public static List<String> actions() {
        return AnalyticsManager.currentSession.getActions().stream().map(AnalyticsAction::getMajorType)
                .filter(type -> type.startsWith("AD_PREROLL") || type.startsWith("VOD")).collect(Collectors.toList());
    }

    public static void waitFor(BooleanSupplier condition) {
        // Each round moves the looper clock 100 ms and sleeps 30 ms of real time so background
        // loads can progress. The 300th failed check fails the test with "timed out".
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interruption is rethrown as an AssertionError so that callers need not
                // declare InterruptedException.
                throw new AssertionError(e);
            }
        }
    }
}
