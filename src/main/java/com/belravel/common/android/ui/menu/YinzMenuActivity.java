package com.belravel.common.android.ui.menu;

import android.os.Bundle;
import android.view.View;

import com.belravel.common.android.activity.YinzActivity;

/**
 * Base of the app's screens that have its title bar: holds the screen's analytics keys, its title
 * bar and the configuration-change flags that its subclasses keep.
 */
public class YinzMenuActivity extends YinzActivity {

    protected String analyticsKeyPageLoad;
    protected String analyticsKeyPageView;
    protected String analyticsKeyRequest;

    protected boolean configHasChanged;
    protected boolean configChangePending;

    /** The screen's title bar (the action bar's container). */
    protected View titlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar = findViewById(androidx.appcompat.R.id.action_bar_container);
    }
}
