/*
 * Robolectric tests open the player screen through a video URL built from CLIP, optionally with an
 * ad tag that the content server provides. A new Playback before each test resets the static
 * player state and the home screen. The tests check that the preroll plays before the video and in
 * what order analytics actions arrive. They also cover the play count that skips the preroll, the
 * fragment kept across recreation, and the effect of each control. Video time advances only with
 * the looper clock that Playback.waitFor moves.
 */
package com.belravel.nba.mobile.video.ima;

import static com.belravel.nba.mobile.video.ima.Playback.MEDIA;
import static com.belravel.nba.mobile.video.ima.Playback.actions;
import static com.belravel.nba.mobile.video.ima.Playback.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.google.android.exoplayer2.Player;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.util.List;

import standin.ContentServer;

/**
 * The player screen opened by its URL, with the media and ad tags of src/test/resources/content.
 * The host has no video decoder: the player takes no track, and plays on the clock.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * The item id clip1 is the path segment of the URL and is later reported to loyalty. Tests
     * append an ad_tag_url when they want an ad.
     */
    private static final String CLIP = "skc://video/clip1?url=" + MEDIA + "clip.mp4&type=video/mp4&title=Match highlights";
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
    public void theVideoUrlPlaysThePrerollThenTheVideoWithItsControls() {
        playback.open(CLIP + "&ad_tag_url=http://localhost:18080/ads/preroll.xml");
        VideoPlayerFragment player = playback.fragment();

        // The ad container gains one child when the preroll begins.
        waitFor(() -> player.adContainer.getChildCount() == 1);
        assertTrue(player.isAdPlaying());
        // A position of one second in shows that the video itself, and not the ad, is playing.
        waitFor(() -> player.videoView.isPlaying() && player.videoView.getCurrentPosition() >= 1000);

        assertFalse(player.isAdPlaying());
        assertEquals(0, player.adContainer.getChildCount());
        // The preroll's impression and completion come before the video's impression.
        assertEquals(List.of("AD_PREROLL_IMP", "AD_PREROLL_100", "VOD_IMP"), actions());
        assertEquals(View.VISIBLE, player.videoControlls.findViewById(R.id.videoContoller_layout).getVisibility());
        assertEquals("00:10", ((TextView) player.videoControlls.findViewById(R.id.video_duration)).getText().toString());
        // The heartbeat video name is taken from the URL's title parameter.
        assertEquals("Match highlights", AdobeManager.heartbeatVideo);
        // The last reported loyalty action must be a video play for this item's id.
        LoyaltyManager.UserAction reported = LoyaltyManager.getReportedActions().get(LoyaltyManager.getReportedActions().size() - 1);
        assertEquals(LoyaltyManager.UserActionType.PLAY_VIDEO, reported.type);
        assertEquals("clip1", reported.id);
    }

    @Test
    public void anAdTagWithoutAnAdPlaysTheVideoAtOnce() {
        playback.open(CLIP + "&ad_tag_url=http://localhost:18080/ads/none.xml");
        VideoPlayerFragment player = playback.fragment();

        waitFor(() -> player.videoView.isPlaying() && player.videoView.getCurrentPosition() >= 1000);
        assertFalse(player.isAdPlaying());
        // With no ad in the tag, no preroll actions are recorded at all.
        assertEquals(List.of("VOD_IMP"), actions());
    }

    @Test
    public void aPlayBetweenTheIntervalsPrerollsHasNone() {
        VideoPlayerFragment.PLAYS_SINCE_AD = 1; // the preroll comes every second play
        playback.open(CLIP + "&ad_tag_url=http://localhost:18080/ads/preroll.xml");
        VideoPlayerFragment player = playback.fragment();

        waitFor(() -> player.videoView.isPlaying() && player.videoView.getCurrentPosition() >= 1000);
        assertEquals(List.of("VOD_IMP"), actions());
        // The play that skipped the preroll still counts: the counter goes from 1 to 2.
        assertEquals(2, VideoPlayerFragment.PLAYS_SINCE_AD);
    }

    @Test
    public void theVideoReportsItsFirstQuarterAndPlaysOnWhenTheScreenIsMadeAgain() {
        playback.open(CLIP);
        VideoPlayerFragment player = playback.fragment();
        // Two actions are expected: the impression and the 25% mark.
        waitFor(() -> actions().size() == 2);
        assertEquals(List.of("VOD_IMP", "VOD_25"), actions());

        // recreate destroys and rebuilds the activity. assertSame shows that the same fragment
        // instance survives, and playback goes on from where it was.
        playback.player.recreate();
        assertSame(player, playback.fragment());
        waitFor(() -> player.videoView.isPlaying() && player.videoView.getCurrentPosition() >= 3000);
    }

    @Test
    public void theControlsPauseSeekMuteAndTurnTheVideo() throws Exception {
        playback.open(CLIP);
        VideoPlayerFragment player = playback.fragment();
        // Two seconds in, there is a position to pause at and to seek from.
        waitFor(() -> player.videoView.getCurrentPosition() >= 2000);

        player.videoControlls.findViewById(R.id.play_button).performClick();
        waitFor(() -> !player.videoView.isPlaying());
        player.videoControlls.seekTo(5000); // a seek while paused stays where it went
        // The test waits for the player to be ready at the new position before it resumes.
        waitFor(() -> player.videoView.getExoPlayer().getPlaybackState() == Player.STATE_READY);
        player.videoControlls.findViewById(R.id.play_button).performClick();
        waitFor(() -> player.videoView.isPlaying());
        // Playback resumes from the seek target and does not return to the paused position.
        assertTrue(player.videoView.getCurrentPosition() >= 5000);
        // The back skip from five seconds or more brings the position under one second.
        player.videoControlls.findViewById(R.id.skip_button_back).performClick();
        waitFor(() -> player.videoView.getCurrentPosition() < 1000);

        // The mute button toggles the volume between 0 and 1.
        player.videoControlls.findViewById(R.id.mute_button).performClick();
        assertEquals(0f, player.videoView.getVolume(), 0);
        player.videoControlls.findViewById(R.id.mute_button).performClick();
        assertEquals(1f, player.videoView.getVolume(), 0);

        // As the system does, the screen starts in the orientation its manifest declares: portrait.
        ImaVideoAutoPlayerActivity screen = playback.player.get();
        screen.setRequestedOrientation(screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0).screenOrientation);
        // The full-screen button toggles the requested orientation: landscape first, then back to
        // portrait.
        player.videoControlls.findViewById(R.id.video_full_screen_button).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        player.videoControlls.findViewById(R.id.video_full_screen_button).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }
}
