package com.galrotro.android.dayofevent.generic.content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

/** Generic content: a button. */
public class GenericContentButtonView extends FrameLayout {
    public GenericContentButtonView(Context context) {
        this(context, null);
    }

    public GenericContentButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
