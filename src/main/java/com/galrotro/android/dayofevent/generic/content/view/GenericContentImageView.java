/*
 * A FrameLayout that, when built outside the layout editor, fills its injected image loader from
 * the dependency graph it reaches through its own context.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import javax.inject.Inject;

/** Generic content: an image. */
public class GenericContentImageView extends FrameLayout {
    /**
     * Set during construction by the injection call; it stays null in the layout editor preview,
     * where injection is skipped.
     */
    @Inject SgImageLoader imageLoader;

    public GenericContentImageView(Context context) {
        this(context, null);
    }

    public GenericContentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode is true only in the layout editor preview, so injection runs only on a
        // device.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
