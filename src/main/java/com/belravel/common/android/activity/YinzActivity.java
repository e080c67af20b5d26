package com.belravel.common.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/** Base of the app's activities: colours the status bar with the app's colour. */
public class YinzActivity extends AppCompatActivity {

    /** A colour resource id, set by the Application. */
    public static int STATUS_BAR_COLOR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (STATUS_BAR_COLOR != 0)
            getWindow().setStatusBarColor(ContextCompat.getColor(this, STATUS_BAR_COLOR));
    }
}
