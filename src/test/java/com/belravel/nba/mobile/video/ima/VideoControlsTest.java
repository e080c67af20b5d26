/*
 * Robolectric tests attach RegularVideoControls to an ImaVideoView placed on a fresh home screen
 * and drive the video through the controls. A second test builds a BottomSheetDialog from two rows
 * and taps them. A local content server provides the clip. Playback is used here only for its
 * reset of static player state and for the home activity.
 */
package com.belravel.nba.mobile.video.ima;

import static com.belravel.nba.mobile.video.ima.Playback.MEDIA;
import static com.belravel.nba.mobile.video.ima.Playback.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.video.chromecast.RegularVideoControls;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import standin.ContentServer;

/** The overlay controls of a player view, and the icon-and-label menu. */
@RunWith(RobolectricTestRunner.class)
public class VideoControlsTest {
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
    public void theRegularControlsPlayPauseMuteAndShowTheTimes() {
        NBAHomeActivity screen = new Playback().home.get();
        ImaVideoView video = new ImaVideoView(screen);
        RegularVideoControls controls = new RegularVideoControls(screen);
        ViewGroup content = screen.findViewById(android.R.id.content);
        content.addView(video);
        content.addView(controls);
        // The controls are linked to the view before a source is set, so they follow the video
        // from its first frame.
        controls.setVideoView(video);
        video.setVideoURI(Uri.parse(MEDIA + "clip.mp4"), "video/mp4");

        controls.play();
        TextView position = controls.findViewById(R.id.video_current_time);
        // The current time is polled until it shows two seconds in; the duration label shows the
        // clip's full length.
        waitFor(() -> position.getText().toString().equals("00:02"));
        assertEquals("00:10", ((TextView) controls.findViewById(R.id.video_duration)).getText().toString());

        controls.findViewById(R.id.mute_button).performClick();
        // Muting sets the view's volume to exactly zero.
        assertEquals(0f, video.getVolume(), 0);
        // The play button toggles playback: the first tap pauses and the second resumes.
        controls.findViewById(R.id.play_button).performClick();
        waitFor(() -> !video.isPlaying());
        controls.findViewById(R.id.play_button).performClick();
        waitFor(video::isPlaying);
    }

    @Test
    public void theBottomSheetShowsItsRowsAndATapRunsTheRowAndClosesIt() {
        NBAHomeActivity screen = new Playback().home.get();
        List<String> tapped = new ArrayList<>();
        // The first row has a literal label and an action. The second has a string-resource label
        // and no action.
        BottomSheetDialog menu = BottomSheetDialog.Companion.build(screen, List.of(
                new BottomSheetDialog.ListItem(screen, R.drawable.icon_play_small, "Play next", 0, v -> tapped.add("next")),
                new BottomSheetDialog.ListItem(screen, R.drawable.icon_fullscreen_enter_nfl, R.string.video_close, 0, null)));
        menu.show(screen.getSupportFragmentManager(), "menu");
        waitFor(() -> menu.getView() != null);

        ViewGroup rows = (ViewGroup) menu.getLayout();
        assertEquals(2, rows.getChildCount());
        // The second row's label is resolved from R.string.video_close.
        assertEquals("Close", ((TextView) rows.getChildAt(1).findViewById(R.id.text)).getText().toString());
        // A row without an action leaves the sheet open when it is tapped.
        rows.getChildAt(1).performClick();
        assertTrue(menu.isAdded());
        rows.getChildAt(0).performClick();
        // A row with an action runs it and dismisses the sheet; the removal happens
        // asynchronously, so the test waits for it.
        waitFor(() -> !menu.isAdded());
        assertEquals(List.of("next"), tapped);
        // Once dismissed, the sheet's fragment is no longer registered under its tag.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("menu"));
    }
}
