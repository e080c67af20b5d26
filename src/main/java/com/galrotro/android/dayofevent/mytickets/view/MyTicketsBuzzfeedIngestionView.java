/*
 * Frame layout for the feed row of tickets brought in from another seller. It declares no injected
 * fields of its own.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

/** Tickets brought in from another seller, in the "my tickets" feed. */
public class MyTicketsBuzzfeedIngestionView extends FrameLayout {
    public MyTicketsBuzzfeedIngestionView(Context context) {
        this(context, null);
    }

    /**
     * Injection still runs outside the layout editor, through the view component that the context
     * supplies.
     */
    public MyTicketsBuzzfeedIngestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
