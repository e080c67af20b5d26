package com.belravel.common.android.ads;

/** One ad of the app's own ad feed: an ad-server banner (DOUBLECLICK) or an image with a click-through URL. */
public class AdData {
    public enum Type {
        DOUBLECLICK, IMAGE;

        /** The type named by the text, in any case; null for another text. */
        public static Type fromString(String type) {
            for (Type value : values())
                if (value.name().equalsIgnoreCase(type)) return value;
            return null;
        }
    }

    public String id;
    public String title;
    public String type;
    public String doubleclick_id;
    public String image_url;
    public String clickthrough_url;
}
