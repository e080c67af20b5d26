package com.belravel.common.android.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A video or audio item of the app's media feeds, as the players, the docked bar and the media
 * cards read it. It travels between screens as an extra, so it is Serializable.
 */
public class MediaItem implements Serializable {

    public enum Type {VIDEO, AUDIO}

    /** An optional label over the item, in its own colour. */
    public static class AlertData implements Serializable {
        public boolean isPresent;
        public String bgColor;
        public String label;
    }

    public String id;
    public String title;
    public String description;
    public String url;
    public String mimeType;
    public Type type = Type.VIDEO;
    public boolean live_event;
    public long durationMillis;
    /** When it was published, as yyyy-MM-dd'T'HH:mm:ssZ. */
    public String date_string;
    public String thumbUrl;
    public String fullImageUrl = "";
    public String featureImageUrl;
    public String groupId;
    public String resourceMinor;
    /** The feed that the item was listed in. */
    public String sourceListPath;
    public boolean isPlayingNext;
    public AlertData alertData = new AlertData();

    public String ad_channel;
    public String ad_tag_url;
    public String adobeAnalyticsId;
    public String publisher;

    /** The analytics major resource of playing it: a podcast for audio, a video on demand else. */
    public String getResourceMajor() {
        return type == Type.AUDIO ? "POD" : "VOD";
    }

    /** The duration as m:ss, or h:mm:ss from an hour up. */
    public String getFormattedMediaDuration() {
        long seconds = durationMillis / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public Date getDateObject() throws ParseException {
        if (date_string == null) throw new ParseException("No date", 0);
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(date_string);
    }
}
