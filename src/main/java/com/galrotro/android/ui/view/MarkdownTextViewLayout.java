package com.galrotro.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows a text written in Markdown. */
public class MarkdownTextViewLayout extends FrameLayout {
    public MarkdownTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns Markdown into styled text. */
    public interface MarkdownTextProcessor {
    }
}
