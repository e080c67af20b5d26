/*
 * Frame layout for the SDK's branded header. It holds a ResourcesHelper, injected at construction
 * from the SDK's UI component, which it finds through its context.
 */
package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import javax.inject.Inject;

/** The SDK's branded header over a screen. */
public class BrandToolbarHeaderView extends FrameLayout {
    @Inject ResourcesHelper resourcesHelper;

    public BrandToolbarHeaderView(Context context) {
        this(context, null);
    }

    public BrandToolbarHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In edit mode the SDK graph isn't set up, so injection is skipped and resourcesHelper
        // stays null. The one-argument constructor passes null attributes.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
