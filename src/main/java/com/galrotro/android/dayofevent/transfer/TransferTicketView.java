/*
 * Shows a ticket in a transfer. Both constructors end in one that injects the image loader from
 * the view graph of its context.
 */
package com.galrotro.android.dayofevent.transfer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import javax.inject.Inject;

/** A ticket being transferred. */
public class TransferTicketView extends FrameLayout {
    @Inject SgImageLoader imageLoader;

    public TransferTicketView(Context context) {
        this(context, null);
    }

    public TransferTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Edit mode, as in a layout preview, skips injection and leaves imageLoader null.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
