/*
 * A FrameLayout that injects its logger from the view's Dagger component when it is created; the
 * one-argument constructor delegates with no attributes.
 */
package com.galrotro.android.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import javax.inject.Inject;

/** The billing address of a card being added. */
public class BillingAddressView extends FrameLayout {
    @Inject Logger logger;

    public BillingAddressView(Context context) {
        this(context, null);
    }

    public BillingAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout previews run in edit mode, so injection is skipped there and logger stays null in
        // the preview.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(getContext()).inject(this);
    }
}
