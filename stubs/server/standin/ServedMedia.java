/*
 * Stand-in for the device's audio decoder under Robolectric, whose MediaPlayer can't read media: once
 * install()ed, a MediaPlayer plays a URL data source when the URL is served, for the duration that
 * the file's MP4 header (its mvhd box) gives. A URL that isn't served, or a file without that header,
 * fails at setDataSource, as a device's player fails at an address it can't play.
 */
package standin;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;

public final class ServedMedia {
    private ServedMedia() {
    }

    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                Field url = DataSource.class.getDeclaredField("dataSource");
                url.setAccessible(true);
                HttpURLConnection connection = (HttpURLConnection) new URL((String) url.get(source)).openConnection();
                if (connection.getResponseCode() != 200) return null;
                try (InputStream in = connection.getInputStream()) {
                    int duration = durationMs(in.readAllBytes());
                    return duration < 0 ? null : new ShadowMediaPlayer.MediaInfo(duration, 0);
                }
            } catch (Exception e) {
                return null;
            }
        });
    }

    /** The duration in the file's mvhd box, or -1 without one. */
    private static int durationMs(byte[] mp4) {
        for (int i = 0; i + 32 < mp4.length; i++) {
            if (mp4[i] != 'm' || mp4[i + 1] != 'v' || mp4[i + 2] != 'h' || mp4[i + 3] != 'd') continue;
            ByteBuffer box = ByteBuffer.wrap(mp4, i + 4, mp4.length - i - 4);
            boolean version1 = box.get() == 1;
            box.position(box.position() + 3 + (version1 ? 16 : 8));
            long timescale = box.getInt() & 0xffffffffL;
            long duration = version1 ? box.getLong() : box.getInt() & 0xffffffffL;
            return (int) (duration * 1000 / timescale);
        }
        return -1;
    }
}
