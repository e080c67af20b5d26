/*
 * A frame layout that injects itself, when built, from the view graph reached through its context.
 */
package com.galrotro.android.transfers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

/** A ticket that can be transferred. */
public class TransferableTicketView extends FrameLayout {
    public TransferableTicketView(Context context) {
        this(context, null);
    }

    public TransferableTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor has no graph, so injection is skipped when isInEditMode is true; both
        // constructors end up here.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
