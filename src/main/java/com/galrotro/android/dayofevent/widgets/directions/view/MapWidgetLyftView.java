/*
 * Builds a one-link row that opens a ride request to given coordinates in a custom tab; the view
 * injects its image loader from the directions widget's view component when created.
 */
package com.galrotro.android.dayofevent.widgets.directions.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetViewInjector;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.ui.R;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import java.util.Locale;
import javax.inject.Inject;

/** The ride-hailing row of the directions widget. */
public class MapWidgetLyftView extends FrameLayout {
    @Inject SgImageLoader imageLoader;

    public MapWidgetLyftView(Context context) {
        this(context, null);
    }

    public MapWidgetLyftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection is skipped while the view is drawn in the layout editor.
        if (!isInEditMode()) GalroTroDaggerUtils.<MapWidgetViewInjector>getViewComponent(getContext(), MapWidgetViewInjector.COMPONENT_NAME).inject(this);
    }

    /** Offers a ride to the place: a tap opens the ride request in Lyft. */
    public void setDestination(double latitude, double longitude, CustomTabsController customTabsController) {
        // Clearing first lets a second call replace the link instead of adding another.
        removeAllViews();
        TextView link = new TextView(getContext());
        link.setText(R.string.sg_widget_lyft);
        link.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
        // Locale.US keeps a dot as the decimal mark; %f gives six decimals, so 40.7128 becomes
        // 40.712800 and -74.006 becomes -74.006000.
        link.setOnClickListener(v -> customTabsController.openUrl(String.format(Locale.US,
                "https://lyft.com/ride?id=lyft&destination[latitude]=%f&destination[longitude]=%f", latitude, longitude)));
        addView(link);
    }
}
