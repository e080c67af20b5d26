package com.belravel.nba.mobile.standings;

import android.os.Bundle;
import android.widget.TextView;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.mls.skc.R;

/** The AFL apps' standings screen (the ladder), opened from the standings cards. */
public class AflStandingsActivity extends YinzActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standings);
        ((TextView) findViewById(R.id.standings_text)).setText(R.string.standings_ladder);
    }
}
