/*
 * A FrameLayout that, when built outside the layout editor, runs dependency injection through the
 * component reached from its context.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

/** Generic content: a paragraph. */
public class GenericContentParagraphView extends FrameLayout {
    public GenericContentParagraphView(Context context) {
        // Passes null attributes, so views built in code reach the same injection as those
        // inflated from layouts.
        this(context, null);
    }

    public GenericContentParagraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
