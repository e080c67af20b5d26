package com.galrotro.android.dayofevent.widgets.genericlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListWidgetViewInjector;
import com.galrotro.android.image.core.SgImageLoader;
import javax.inject.Inject;

/** The banner of the generic list widget. */
public class GenericListBannerView extends FrameLayout {
    @Inject SgImageLoader imageLoader;

    public GenericListBannerView(Context context) {
        this(context, null);
    }

    public GenericListBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<GenericListWidgetViewInjector>getViewComponent(getContext(), GenericListWidgetViewInjector.COMPONENT_NAME).inject(this);
    }
}
