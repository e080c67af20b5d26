package com.belravel.nba.mobile.util.urlresolver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.media.boxcast.BoxcastActivity;
import com.belravel.nba.mobile.media.filter.FilterMediaActivity;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobile.video.ima.ImaVideoAutoPlayerActivity;
import com.belravel.nba.mobile.web.WebActivity;
import com.selrodor.live.CUELiveActivity;

/**
 * The app's URL resolver: one instance, made at the app's start with the home and box-score
 * screens. In-app URLs have the form {@code skc://<screen>[/<id>][?<query>]}; a web address opens
 * in the app's web screen, titled with its host.
 */
public class YCUrlResolver extends URLResolver {
    public static final String SCHEME = "skc";

    /**
     * Stays null until init runs, so get() returns null before then.
     */
    private static YCUrlResolver instance;

    private final Class homeActivityClass;
    private final Class boxScoreActivityClass;

    private YCUrlResolver(Class homeActivityClass, Class boxScoreActivityClass) {
        this.homeActivityClass = homeActivityClass;
        this.boxScoreActivityClass = boxScoreActivityClass;
    }

    /**
     * Calling init again replaces the instance and its screen classes.
     */
    public static void init(Class homeActivityClass, Class boxScoreActivityClass) {
        instance = new YCUrlResolver(homeActivityClass, boxScoreActivityClass);
    }

    public static YCUrlResolver get() {
        return instance;
    }

    @Override
    protected Intent resolve(String url, Context context) {
        Uri uri = Uri.parse(url);
        // Any letter case of http or https works. The page title is the host, so a page on
        // example.com is titled "example.com".
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
            return new Intent(context, WebActivity.class).putExtra(WebActivity.EXTRA_URL, url).putExtra(WebActivity.EXTRA_TITLE, uri.getHost());
        // A foreign scheme or a URL without a host, such as "skc:player", resolves to nothing.
        if (!SCHEME.equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) return null;
        switch (uri.getHost().toLowerCase()) {
            case "home":
                // CLEAR_TOP closes the screens above an existing home screen instead of stacking a
                // new one.
                return new Intent(context, homeActivityClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            case "boxscore":
                return new Intent(context, boxScoreActivityClass).putExtra(GameStatsTabActivity.EXTRA_GAME_ID, uri.getLastPathSegment());
            case "boxcast": // skc://boxcast/<broadcast id>?channel=<channel id>
                return new Intent(context, BoxcastActivity.class)
                        .putExtra(BoxcastActivity.EXTRA_BOXCAST_BROADCAST_ID, uri.getLastPathSegment())
                        .putExtra(BoxcastActivity.EXTRA_BOXCAST_CHANNEL_ID, uri.getQueryParameter("channel"));
            case "filtermedia": // skc://filtermedia/<preset bucket>?path=<feed path>&title=<title>
                return new Intent(context, FilterMediaActivity.class)
                        .putExtra(FilterMediaActivity.EXTRA_PRESET_BUCKET, uri.getLastPathSegment())
                        .putExtra(FilterMediaActivity.EXTRA_PATH, uri.getQueryParameter("path"))
                        .putExtra(FilterMediaActivity.EXTRA_TITLE, uri.getQueryParameter("title"));
            case "player": // skc://player/<player id>
                return PlayerActivity.getIntent(context, uri.getLastPathSegment());
            case "cue":
                return new Intent(context, CUELiveActivity.class);
            case "video": // skc://video/<id>?url=<media url>&type=<mime type>&title=<title>[&ad_tag_url=<ad tag>&channel=<ad channel>][&list=<queue path>]
            // The video case falls through to this one, and mediaIntent tells the two apart by
            // host.
            case "audio": // the same for an audio item
                return mediaIntent(context, uri);
            default:
                return null;
        }
    }

    private static Intent mediaIntent(Context context, Uri uri) {
        MediaItem item = new MediaItem();
        // The host selects the item type. Every other host ends up as video.
        item.type = "audio".equalsIgnoreCase(uri.getHost()) ? MediaItem.Type.AUDIO : MediaItem.Type.VIDEO;
        // Each absent query parameter leaves its field null.
        item.id = uri.getLastPathSegment();
        item.url = uri.getQueryParameter("url");
        item.mimeType = uri.getQueryParameter("type");
        item.title = uri.getQueryParameter("title");
        item.ad_tag_url = uri.getQueryParameter("ad_tag_url");
        item.ad_channel = uri.getQueryParameter("channel");
        item.sourceListPath = uri.getQueryParameter("list");
        // Both kinds play in the same player screen. The analytics minor value is the item id from
        // the path.
        return new Intent(context, ImaVideoAutoPlayerActivity.class)
                .putExtra(ImaVideoAutoPlayerActivity.EXTRA_MEDIA_ITEM, item)
                .putExtra(ImaVideoAutoPlayerActivity.EXTRA_ANALYTICS_MAJOR, item.getResourceMajor())
                .putExtra(ImaVideoAutoPlayerActivity.EXTRA_ANALYTICS_MINOR, item.id);
    }
}
