/*
 * Base view for the layered custom-ticket image; its constructor pulls a crash reporter, an image
 * loader and a scheduler factory from the SDK's view graph.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import javax.inject.Inject;

/** The layered image behind custom tickets. */
public class EventTicketsImageBackgroundCustomTicketsNoParallaxView extends FrameLayout {
    @Inject CrashReporter crashReporter;
    @Inject SgImageLoader imageLoader;
    @Inject RxSchedulerFactory rxSchedulerFactory;

    public EventTicketsImageBackgroundCustomTicketsNoParallaxView(Context context) {
        this(context, null);
    }

    public EventTicketsImageBackgroundCustomTicketsNoParallaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Java resolves inject by the static type of this, which is the base type here, so the
        // base-type inject method fills these fields; a subclass with fields of its own injects
        // again. Skipped in the layout editor.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
