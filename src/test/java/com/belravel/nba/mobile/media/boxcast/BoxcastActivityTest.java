package com.belravel.nba.mobile.media.boxcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.VideoView;

import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.nio.file.Path;

import standin.BoxCastServer;

@RunWith(RobolectricTestRunner.class)
public class BoxcastActivityTest {
    private static BoxCastServer boxCast;

    @BeforeClass
    public static void startServer() throws Exception {
        boxCast = new BoxCastServer(Path.of("src/test/resources/boxcast")).start();
    }

    @AfterClass
    public static void stopServer() {
        boxCast.stop();
    }

    @Test
    public void aBoxcastUrlPlaysTheChannelsBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(YCUrlResolver.get().resolveUrl("skc://boxcast/live-1?channel=c1", app));
        // The resolver's start is only recorded on the application's shadow, so the activity is
        // built from that intent by hand.
        BoxcastActivity activity = Robolectric.buildActivity(BoxcastActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        VideoView video = activity.findViewById(R.id.boxcast_video_view);

        // Up to 200 rounds of a 50 ms sleep plus a looper drain, stopping as soon as the video
        // reaches START; the assertion below reports a timeout.
        for (int i = 0; i < 200 && shadowOf(video).getCurrentVideoState() != ShadowVideoView.START; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals("http://localhost:18083/broadcasts/live-1/playlist.m3u8", shadowOf(video).getVideoURIString());
        assertEquals("Open training", video.getContentDescription());
    }
}
