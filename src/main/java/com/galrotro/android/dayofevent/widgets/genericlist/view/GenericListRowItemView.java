/*
 * One row of a generic list: the title, with the subtitle on a second line when present, in a
 * style that shows whether the row can be tapped. Its dependencies come from the generic list
 * widget's component.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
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
        // Injection is skipped in the layout editor, where the fields stay null.
        if (!isInEditMode()) GalroTroDaggerUtils.<GenericListWidgetViewInjector>getViewComponent(getContext(), GenericListWidgetViewInjector.COMPONENT_NAME).inject(this);
    }

    /** Shows an item's title and subtitle; a tap does {@code onClick} where it isn't null. */
    public void setData(String title, String subtitle, View.OnClickListener onClick) {
        // Clearing first keeps repeated calls to a single text.
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText(subtitle == null ? title : title + "\n" + subtitle);
        // Rows with a listener use the larger subhead style and rows without one the body style;
        // GenericListFragment passes null for items with no URL.
        text.setTextAppearance(onClick == null ? android.R.style.TextAppearance_Material_Body1 : android.R.style.TextAppearance_Material_Subhead);
        addView(text);
        setOnClickListener(onClick);
    }
}
