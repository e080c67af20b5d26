/*
 * Featured event row for events with custom tickets. It adds injection on top of the abstract
 * featured base, which does none itself.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.content.Context;
import android.util.AttributeSet;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

/** A featured event with custom tickets in the "my tickets" feed. */
public class MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView extends MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView {
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(Context context) {
        this(context, null);
    }

    /**
     * The base constructor runs first. Injection follows, unless the view is shown in the layout
     * editor, where no view component can be found.
     */
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
