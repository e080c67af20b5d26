/*
 * Tests the docked video and audio bars, driving the player through Playback's open, back,
 * fragment and home members and its waitFor and MEDIA. Each test plays media past a position and
 * goes back. It then checks that the bar shown in the home screen's content continues from there
 * and that clicking the bar starts ImaVideoAutoPlayerActivity with the matching extras. The
 * content server over the content resources is shared by the class, and each test gets its own
 * Playback.
 */
package com.belravel.nba.mobile.media.dockedplayer;

import static com.belravel.nba.mobile.video.ima.Playback.MEDIA;
import static com.belravel.nba.mobile.video.ima.Playback.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioPlayer;
import com.belravel.nba.mobile.video.ima.ImaVideoAutoPlayerActivity;
import com.belravel.nba.mobile.video.ima.ImaVideoView;
import com.belravel.nba.mobile.video.ima.Playback;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;

import standin.ContentServer;

/** The docked bars that the home screen shows once the player screen is left. */
@RunWith(RobolectricTestRunner.class)
public class DockedMediaPlayerTest {
    private static ContentServer content;
    private Playback playback;

    @BeforeClass
    public static void startServer() throws Exception {
        content = new ContentServer(Path.of("src/test/resources/content")).start();
    }

    @AfterClass
    public static void stopServer() {
        content.stop();
    }

    @Before
    public void openHome() {
        playback = new Playback();
    }

    @Test
    public void theVideoBarResumesTheLeftVideoAndOpensItsPlayer() {
        playback.open("skc://video/clip1?url=" + MEDIA + "clip.mp4&type=video/mp4&title=Match highlights");
        waitFor(() -> playback.fragment().videoControlls.getCurrentPosition() >= 3000);
        playback.back();

        // The key joins title and id with no separator; a missing key gives the default 0 and
        // fails the check below.
        int left = PreferenceManager.getDefaultSharedPreferences(playback.home.get()).getInt("Match highlightsclip1", 0);
        assertTrue(left >= 3000);
        View bar = shownBar();
        assertEquals("Match highlights", text(bar, R.id.video_item_title));
        ImaVideoView docked = DockedMediaPlayer.INSTANCE.getVideoPlayerView();
        waitFor(() -> docked.isPlaying());
        assertTrue(docked.getCurrentPosition() >= left);

        bar.performClick();
        Intent opened = shadowOf(playback.home.get()).getNextStartedActivity();
        assertEquals(ImaVideoAutoPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("clip1", ((MediaItem) opened.getSerializableExtra(ImaVideoAutoPlayerActivity.EXTRA_MEDIA_ITEM)).id);
        assertEquals("VOD", opened.getStringExtra(ImaVideoAutoPlayerActivity.EXTRA_ANALYTICS_MAJOR));
        assertFalse(DockedMediaPlayer.INSTANCE.showVideoDockedPlayer());
    }

    @Test
    public void theAudioBarPlaysTheLeftItemOnTogglesItAndHandsItBack() {
        playback.open("skc://audio/pod1?url=" + MEDIA + "podcast.m4a&type=audio/mp4&title=Club podcast");
        waitFor(() -> playback.fragment().videoControlls.getCurrentPosition() >= 2000);
        playback.back();

        View bar = shownBar();
        assertEquals("Club podcast", text(bar, R.id.audio_item_title));
        assertTrue(YCAudioPlayer.INSTANCE.isAudioPlaying());
        View playPause = bar.findViewById(R.id.audio_play_pause_button);
        playPause.performClick();
        waitFor(() -> !YCAudioPlayer.INSTANCE.isAudioPlaying());
        assertEquals("Play", playPause.getContentDescription());
        playPause.performClick();
        waitFor(() -> YCAudioPlayer.INSTANCE.isAudioPlaying() && YCAudioPlayer.INSTANCE.getAudioMediaPlayer().getValue().getCurrentPosition() >= 3000);
        assertEquals("Pause", playPause.getContentDescription());

        bar.performClick();
        Intent opened = shadowOf(playback.home.get()).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra(ImaVideoAutoPlayerActivity.EXTRA_AUDIO_RESTORATION, false));
        assertEquals("POD", opened.getStringExtra(ImaVideoAutoPlayerActivity.EXTRA_ANALYTICS_MAJOR));
        // Robolectric only records the intent, so it is opened through Playback by hand.
        playback.open(opened);
        assertNull(YCAudioPlayer.INSTANCE.getAudioMediaItem().getValue());
        waitFor(() -> playback.fragment().videoControlls.isPlaying());
        assertTrue(playback.fragment().videoControlls.getCurrentPosition() >= 3000);
    }

    /** The bar in the dock at the bottom of the home screen's content. */
    private View shownBar() {
        ViewGroup content = playback.home.get().findViewById(android.R.id.content);
        // Index-based: the dock is taken as the content view's second child and the bar as its
        // first child, so this depends on the order in which the views were added.
        return ((ViewGroup) content.getChildAt(1)).getChildAt(0);
    }

    private static String text(View view, int id) {
        // Fails with a NullPointerException if the view lacks the id.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
