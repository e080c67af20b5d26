/*
 * Frame layout for one card of the "my tickets" feed. Its image loader and resources helper are
 * package-private so that field injection can fill them from the view component that the view's
 * context supplies.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import javax.inject.Inject;

/** A card of the "my tickets" feed. */
public class MyTicketsBuzzfeedCardView extends FrameLayout {
    @Inject SgImageLoader imageLoader;
    @Inject ResourcesHelper resourcesHelper;

    /**
     * Chains to the two-argument constructor, so injection is written in one place only.
     */
    public MyTicketsBuzzfeedCardView(Context context) {
        this(context, null);
    }

    public MyTicketsBuzzfeedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor, where no view component can be found; the injected fields
        // then stay null.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
