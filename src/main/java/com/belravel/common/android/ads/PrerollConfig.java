package com.belravel.common.android.ads;

import java.util.Map;

/**
 * How often a video gets a preroll ad: every default_interval plays, or the interval of the video's
 * ad channel, after an initial grace period when the play counter is kept across starts.
 */
public class PrerollConfig {
    public String ad_unit_id;
    public String size;
    public Map<String, Integer> channel_interval;
    public int default_interval;
    public int initial_grace_period;
    public boolean persist_counter;
}
