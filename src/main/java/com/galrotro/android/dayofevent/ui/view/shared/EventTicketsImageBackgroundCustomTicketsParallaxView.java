/*
 * Adds a tilt-driven translation updater to the layered custom-ticket image, on top of the base
 * view's injected fields.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import android.content.Context;
import android.util.AttributeSet;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import com.galrotro.android.sensor.TranslationUpdater;
import javax.inject.Inject;

/** The layered image behind custom tickets, moving with the device's tilt. */
public class EventTicketsImageBackgroundCustomTicketsParallaxView extends EventTicketsImageBackgroundCustomTicketsNoParallaxView {
    @Inject TranslationUpdater sensorTranslationUpdater;

    public EventTicketsImageBackgroundCustomTicketsParallaxView(Context context) {
        this(context, null);
    }

    public EventTicketsImageBackgroundCustomTicketsParallaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the base constructor's injection; called with this subclass's static type, it
        // reaches the inject overload for this class and so sets sensorTranslationUpdater.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
