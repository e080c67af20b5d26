/*
 * Frame layout that holds a MarkdownTextProcessor, injected at construction from the SDK's UI
 * component, which it finds through the view's context.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

import javax.inject.Inject;

/** Shows a text written in Markdown. */
public class MarkdownTextViewLayout extends FrameLayout {
    @Inject MarkdownTextProcessor markdownTextProcessor;

    public MarkdownTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout previews run in edit mode without the SDK's graph, so injection is skipped there
        // and markdownTextProcessor stays null.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(context).inject(this);
    }

    /** Turns Markdown into styled text. */
    public interface MarkdownTextProcessor {
    }
}
