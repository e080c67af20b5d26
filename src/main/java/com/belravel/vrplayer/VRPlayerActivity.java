/*
 * Stand-in for the VR video renderer (a device's VR view, not rebuilt here): the player's screen
 * with its configured title, colours and disclaimer, and the video it was asked to play.
 */
package com.belravel.vrplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belravel.vrplayer.config.Config;

public class VRPlayerActivity extends Activity {
    public static final String EXTRA_VIDEO_URL = "vr video url";

    public static Intent createIntent(Context context, String videoUrl) {
        return new Intent(context, VRPlayerActivity.class).putExtra(EXTRA_VIDEO_URL, videoUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Config.getActivityTitle());
        TextView view = new TextView(this);
        view.setBackgroundColor(getColor(Config.getPrimaryColor()));
        view.setTextColor(getColor(Config.getSecondaryColor()));
        view.setText(getString(Config.getDisclaimerString()) + "\n\n" + getIntent().getStringExtra(EXTRA_VIDEO_URL));
        setContentView(view);
    }
}
