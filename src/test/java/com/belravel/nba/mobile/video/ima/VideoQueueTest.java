/*
 * Robolectric tests check the player's queue, a RecyclerView filled from the list that the playing
 * item came from. The player opens from an Intent that carries a hand-built MediaItem whose
 * sourceListPath names a list served from src/test/resources/mediacards. The h1000dp qualifier
 * gives a screen tall enough to lay out all three rows. The @Before step waits until all three
 * rows have view holders, because row() reads holders directly and fails on a row that is not laid
 * out. The tests cover marking the next item, tapping a row, the row options sheet, recreation,
 * and moving on when an item ends.
 */
package com.belravel.nba.mobile.video.ima;

import static com.belravel.nba.mobile.video.ima.Playback.MEDIA;
import static com.belravel.nba.mobile.video.ima.Playback.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.media.dockedplayer.DockedMediaPlayer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Path;

import standin.ContentServer;

/** The player's queue: the list that the item came from (src/test/resources/mediacards/media/queue.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class VideoQueueTest {
    private static ContentServer content;
    private Playback playback;
    private ImaVideoAutoPlayerActivity player;
    private RecyclerView queue;

    @BeforeClass
    public static void startServer() throws Exception {
        // This class serves a different root than the other player tests, because the queue list
        // lives under mediacards.
        content = new ContentServer(Path.of("src/test/resources/mediacards")).start();
    }

    @AfterClass
    public static void stopServer() {
        content.stop();
    }

    @Before
    public void openPlayer() {
        playback = new Playback();
        MediaItem item = new MediaItem();
        item.id = "clip1";
        item.title = "Match highlights";
        item.url = MEDIA + "clip.mp4";
        item.mimeType = "video/mp4";
        // sourceListPath tells the player which list to load as its queue.
        item.sourceListPath = "media/queue.json";
        // The item goes in as an intent extra rather than a URL, so that it can carry its source
        // list.
        player = playback.open(new Intent().putExtra(ImaVideoAutoPlayerActivity.EXTRA_MEDIA_ITEM, item));
        queue = player.findViewById(R.id.video_queue);
        // Both checks are needed: the adapter can report three items before row 2 has been bound.
        waitFor(() -> queue.getAdapter().getItemCount() == 3 && queue.findViewHolderForAdapterPosition(2) != null);
    }

    @Test
    public void theQueueMarksTheNextItemAndATappedRowPlays() {
        // clip1 is playing, so row 1 is the next item and shows the indicator, while row 0 hides
        // it.
        assertEquals("Goal of the month", text(row(1), R.id.media_card_title));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.media_card_video_playing_indicator).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.media_card_video_playing_indicator).getVisibility());
        // Row 0 shows its duration as 0:10; row 2 has no duration, so its label is gone.
        assertEquals("0:10", text(row(0), R.id.media_card_duration));
        assertEquals(View.GONE, row(2).findViewById(R.id.media_card_duration).getVisibility());

        // Tapping a row makes that item the docked media item and sets the screen title from it.
        row(2).performClick();
        assertEquals("clip3", DockedMediaPlayer.INSTANCE.getDockedMediaItem().id);
        assertEquals("Press conference", player.getTitle().toString());
        assertFalse(player.onMediaCompleted()); // the last one
    }

    @Test
    public void aRowsOptionsPlayItNowAndClose() {
        // The ellipsis button opens a bottom sheet under the tag "media options".
        row(2).findViewById(R.id.ellipsisButton).performClick();
        waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("media options") != null);
        ViewGroup options = (ViewGroup) ((BottomSheetDialog) player.getSupportFragmentManager().findFragmentByTag("media options")).getLayout();
        assertEquals(1, options.getChildCount());
        assertEquals("Play now", text(options.getChildAt(0), R.id.text));

        // "Play now" switches to the row's item, and the sheet then dismisses itself.
        options.getChildAt(0).performClick();
        assertEquals("clip3", DockedMediaPlayer.INSTANCE.getDockedMediaItem().id);
        waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("media options") == null);
    }

    @Test
    public void aRowsOptionsCloseWhenTheScreenIsMadeAgain() {
        row(2).findViewById(R.id.ellipsisButton).performClick();
        waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("media options") != null);

        playback.player.recreate();
        // The lookup uses the rebuilt activity's fragment manager, because the sheet must not come
        // back with the new screen.
        waitFor(() -> playback.player.get().getSupportFragmentManager().findFragmentByTag("media options") == null);
    }

    @Test
    public void anItemThatEndsGoesOnToTheNext() {
        // clip1 plays out on the looper clock, and the docked item then moves on to clip2.
        waitFor(() -> "clip2".equals(DockedMediaPlayer.INSTANCE.getDockedMediaItem().id));
        // The indicator then moves to row 2, the item after clip2. The holder is checked for null
        // because the list can rebind while this runs.
        waitFor(() -> queue.findViewHolderForAdapterPosition(2) != null
                && queue.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.media_card_video_playing_indicator).getVisibility() == View.VISIBLE);
    }

    private View row(int position) {
        // This throws if the position has no view holder, which the wait in openPlayer prevents
        // for rows 0 to 2.
        return queue.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
