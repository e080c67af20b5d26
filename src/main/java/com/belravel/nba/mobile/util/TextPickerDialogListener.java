package com.belravel.nba.mobile.util;

/** Hears the text picked in a {@link com.belravel.nba.mobile.widget.TextPicker}. */
public interface TextPickerDialogListener {
    void onTextPicked(String value);
}
