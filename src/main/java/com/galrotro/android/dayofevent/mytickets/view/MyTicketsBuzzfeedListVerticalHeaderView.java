/*
 * Frame layout for a section header in the "my tickets" feed. It has no fields of its own and
 * injects itself when created.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

/** A section header of the "my tickets" feed. */
public class MyTicketsBuzzfeedListVerticalHeaderView extends FrameLayout {
    public MyTicketsBuzzfeedListVerticalHeaderView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here. Injection is skipped in the layout editor, where there is no
     * view component.
     */
    public MyTicketsBuzzfeedListVerticalHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
