/*
 * A frame layout for a rectangle barcode row shown at the gate. It takes its dependencies from the
 * SDK's UI graph as soon as it is constructed.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

/** A rectangle barcode row as shown at the gate. */
public class EventTicketsBarcodeRectangleGateView extends FrameLayout {
    public EventTicketsBarcodeRectangleGateView(Context context) {
        // Delegates to the two-argument constructor, so injection runs whichever way the view is
        // created.
        this(context, null);
    }

    public EventTicketsBarcodeRectangleGateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In edit mode (a layout preview) injection is skipped. Everywhere else it happens inside
        // the constructor, before any other use of the injected fields.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
