/*
 * Stores an activity, the texts and a listener, and builds a new AlertDialog each time
 * showTextPicker is called, so one picker can be shown more than once.
 */
package com.belravel.nba.mobile.widget;

import android.app.Activity;
import android.app.AlertDialog;

import com.belravel.nba.mobile.util.TextPickerDialogListener;

import java.util.List;

/** A dialog that lists texts; the one tapped goes to the listener. */
public class TextPicker {
    private final Activity activity;
    private final List<String> texts;
    private final TextPickerDialogListener listener;

    public TextPicker(Activity activity, List<String> texts, TextPickerDialogListener listener) {
        this.activity = activity;
        this.texts = texts;
        this.listener = listener;
    }

    public void showTextPicker() {
        // The dialog's array is built from the list in the same order, so the tapped row's index
        // is also the list index of its text.
        new AlertDialog.Builder(activity)
                .setItems(texts.toArray(new CharSequence[0]), (dialog, which) -> listener.onTextPicked(texts.get(which)))
                .show();
    }
}
