package com.galrotro.android.dayofevent.widgets.directions.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetViewInjector;
import com.galrotro.android.image.core.SgImageLoader;
import javax.inject.Inject;

/** The ride-hailing row of the directions widget. */
public class MapWidgetLyftView extends FrameLayout {
    @Inject SgImageLoader imageLoader;

    public MapWidgetLyftView(Context context) {
        this(context, null);
    }

    public MapWidgetLyftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<MapWidgetViewInjector>getViewComponent(getContext(), MapWidgetViewInjector.COMPONENT_NAME).inject(this);
    }
}
