/*
 * Hosts the background of a custom ticket card and receives a crash reporter from the SDK's view
 * graph when it is created.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import javax.inject.Inject;

/** The background of a custom ticket card. */
public class EventTicketsBackgroundCustomTicketsView extends FrameLayout {
    @Inject CrashReporter crashReporter;

    public EventTicketsBackgroundCustomTicketsView(Context context) {
        this(context, null);
    }

    public EventTicketsBackgroundCustomTicketsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor, so crashReporter stays null in previews; elsewhere it is
        // set before the constructor returns.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
