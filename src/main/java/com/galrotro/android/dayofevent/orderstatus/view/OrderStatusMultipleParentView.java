package com.galrotro.android.dayofevent.orderstatus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

/** Order status: the orders of several events. */
public class OrderStatusMultipleParentView extends FrameLayout {
    public OrderStatusMultipleParentView(Context context) {
        this(context, null);
    }

    public OrderStatusMultipleParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
