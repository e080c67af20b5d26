/*
 * A tappable banner for one generic list: a single text with the title above a see-all line
 * showing the item count. Its dependencies are injected from the generic list widget's component
 * when the view is built.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListWidgetViewInjector;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.ui.R;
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

    /** Shows the list's title and how many items it has; a tap does {@code onClick}. */
    public void setData(String title, int itemCount, View.OnClickListener onClick) {
        // Clearing first means a repeated setData replaces the text instead of stacking another.
        removeAllViews();
        TextView text = new TextView(getContext());
        // The count fills the see-all string; an empty title, which views passes for a missing
        // one, leaves a blank first line.
        text.setText(title + "\n" + getContext().getString(R.string.sg_widget_see_all, itemCount));
        text.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
        addView(text);
        setOnClickListener(onClick);
    }
}
