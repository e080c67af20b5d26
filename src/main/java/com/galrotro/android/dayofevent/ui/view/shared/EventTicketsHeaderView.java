/*
 * Hosts the header of an event's tickets and gets a resources helper from the SDK's view graph
 * when it is built.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import javax.inject.Inject;

/** The header of an event's tickets. */
public class EventTicketsHeaderView extends FrameLayout {
    @Inject ResourcesHelper resourcesHelper;

    public EventTicketsHeaderView(Context context) {
        this(context, null);
    }

    public EventTicketsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs only outside the layout editor; in previews resourcesHelper is left null.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
