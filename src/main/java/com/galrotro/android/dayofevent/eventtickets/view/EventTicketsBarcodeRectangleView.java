package com.galrotro.android.dayofevent.eventtickets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

/** A ticket as a rectangle barcode row. */
public class EventTicketsBarcodeRectangleView extends FrameLayout {
    public EventTicketsBarcodeRectangleView(Context context) {
        this(context, null);
    }

    public EventTicketsBarcodeRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
