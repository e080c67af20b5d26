package com.galrotro.android.dayofevent.orderstatus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

/** Order status: the header. */
public class OrderStatusHeaderView extends FrameLayout {
    public OrderStatusHeaderView(Context context) {
        this(context, null);
    }

    public OrderStatusHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
