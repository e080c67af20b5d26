/*
 * A FrameLayout that runs dependency injection from its context's view component whenever it is
 * built outside the layout editor.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

/** Generic content: a label. */
public class GenericContentLabelView extends FrameLayout {
    public GenericContentLabelView(Context context) {
        // Delegates with null attributes, so code-created and inflated views share the
        // two-argument constructor's injection.
        this(context, null);
    }

    public GenericContentLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
