/*
 * A FrameLayout for a carousel card that, when built outside the layout editor, fills its injected
 * image loader from the view component reached through its context.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import javax.inject.Inject;

/** A featured card of a generic content carousel. */
public class CarouselItemFeaturedCardView extends FrameLayout {
    /**
     * Assigned by the constructor's injection; null in the editor preview, where that step is
     * skipped.
     */
    @Inject SgImageLoader imageLoader;

    public CarouselItemFeaturedCardView(Context context) {
        this(context, null);
    }

    public CarouselItemFeaturedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must run after super, because getContext only returns the context once the
        // view is constructed.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
