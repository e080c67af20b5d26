package com.belravel.common.android.ui.menu;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.media.DockedPlayerManager;

/**
 * Base of the app's screens that have its title bar: holds the screen's analytics keys, its title
 * bar and the configuration-change flags that its subclasses keep. While the app's docked player
 * has an item, the screen shows its docked video or audio bar at the bottom.
 */
public class YinzMenuActivity extends YinzActivity {

    /** The app's docked audio and video bars, set by the Application. */
    public static DockedPlayerManager dockedPlayerManager;

    protected String analyticsKeyPageLoad;
    protected String analyticsKeyPageView;
    protected String analyticsKeyRequest;

    protected boolean configHasChanged;
    protected boolean configChangePending;

    /** The screen's title bar (the action bar's container). */
    protected View titlebar;

    private FrameLayout dock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar = findViewById(androidx.appcompat.R.id.action_bar_container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dockedPlayerManager == null) return;
        if (dock == null) {
            dock = new FrameLayout(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(dock, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (dockedPlayerManager.showVideoDockedPlayer())
            dock.addView(dockedPlayerManager.getVideoDockedView(this, dock));
        else if (dockedPlayerManager.showAudioDockedPlayer())
            dock.addView(dockedPlayerManager.getAudioDockedView(this, dock));
    }

    /** The docked video stops at its position until the screen shows again. */
    @Override
    protected void onPause() {
        if (dockedPlayerManager != null && dock != null) {
            dockedPlayerManager.saveVideoLastKnownPosition(this);
            dockedPlayerManager.clearObservers(this);
            dock.removeAllViews();
        }
        super.onPause();
    }
}
