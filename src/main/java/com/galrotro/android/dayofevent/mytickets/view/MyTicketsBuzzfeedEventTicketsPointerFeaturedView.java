/*
 * Plain featured event row. It extends the featured base and injects itself from the view
 * component once the base constructor has returned.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.content.Context;
import android.util.AttributeSet;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

/** A featured event of the "my tickets" feed. */
public class MyTicketsBuzzfeedEventTicketsPointerFeaturedView extends MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView {
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedView(Context context) {
        this(context, null);
    }

    /**
     * In the layout editor this skips injection, because no view component is available there.
     */
    public MyTicketsBuzzfeedEventTicketsPointerFeaturedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
