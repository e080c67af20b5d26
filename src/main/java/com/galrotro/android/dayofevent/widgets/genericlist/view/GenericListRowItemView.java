package com.galrotro.android.dayofevent.widgets.genericlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListWidgetViewInjector;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import javax.inject.Inject;

/** A row of the generic list widget. */
public class GenericListRowItemView extends FrameLayout {
    @Inject DayOfEventFeatureSwitch dayOfEventFeatureSwitch;
    @Inject DayOfEventTracking dayOfEventTracking;
    @Inject SgImageLoader imageLoader;
    @Inject RxSchedulerFactory2 rxSchedulerFactory;

    public GenericListRowItemView(Context context) {
        this(context, null);
    }

    public GenericListRowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) GalroTroDaggerUtils.<GenericListWidgetViewInjector>getViewComponent(getContext(), GenericListWidgetViewInjector.COMPONENT_NAME).inject(this);
    }
}
