/*
 * A FrameLayout that, when built outside the layout editor, runs dependency injection through the
 * view component found from its context.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

/** Generic content: a label and its value. */
public class GenericContentLabelValueView extends FrameLayout {
    public GenericContentLabelValueView(Context context) {
        this(context, null);
    }

    public GenericContentLabelValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection is skipped in the layout editor preview, where isInEditMode returns true, so
        // the preview can still render the view.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
