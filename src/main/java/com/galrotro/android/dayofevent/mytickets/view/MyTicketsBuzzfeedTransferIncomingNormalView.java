/*
 * Frame layout for an incoming transfer in the feed. Its image loader is filled by field injection
 * from the view component of its context.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import javax.inject.Inject;

/** A transfer offered to the user, in the "my tickets" feed. */
public class MyTicketsBuzzfeedTransferIncomingNormalView extends FrameLayout {
    @Inject SgImageLoader imageLoader;

    /**
     * Delegates to the two-argument constructor, so both creation paths share one injection step.
     */
    public MyTicketsBuzzfeedTransferIncomingNormalView(Context context) {
        this(context, null);
    }

    /**
     * In the layout editor injection is skipped, because no view component exists there, and
     * imageLoader stays null.
     */
    public MyTicketsBuzzfeedTransferIncomingNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
