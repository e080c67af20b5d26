/*
 * A FrameLayout that receives the chat delegate and an Rx scheduler factory from the SDK's view
 * component as soon as it is constructed.
 */
package com.galrotro.android.dayofevent.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import com.galrotro.android.support.platform.ChatFeatureDelegate;
import javax.inject.Inject;

/** The bar that opens a live chat with support. */
public class LiveChatBar extends FrameLayout {
    /**
     * Set by injection in the constructor; left null in edit mode.
     */
    @Inject ChatFeatureDelegate chatFeatureDelegate;
    @Inject RxSchedulerFactory2 rxSchedulerFactory;

    /**
     * The code-only constructor passes null attributes to the XML one, so both paths inject.
     */
    public LiveChatBar(Context context) {
        this(context, null);
    }

    public LiveChatBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Edit mode (the layout editor preview) skips injection so the view can render without the
        // dependency graph.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
