/*
 * A frame for an event's image card widget that, outside the layout editor, injects its image
 * loader from the widgets' view component when it is constructed.
 */
package com.galrotro.android.dayofevent.widgets.imagecard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.widgets.WidgetViewInjector;
import com.galrotro.android.image.core.SgImageLoader;
import javax.inject.Inject;

/** The image card widget of an event. */
public class GenericImageCardView extends FrameLayout {
    @Inject SgImageLoader imageLoader;

    public GenericImageCardView(Context context) {
        this(context, null);
    }

    public GenericImageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end here, so injection runs once per view.
        if (!isInEditMode()) GalroTroDaggerUtils.<WidgetViewInjector>getViewComponent(getContext(), WidgetViewInjector.COMPONENT_NAME).inject(this);
    }
}
