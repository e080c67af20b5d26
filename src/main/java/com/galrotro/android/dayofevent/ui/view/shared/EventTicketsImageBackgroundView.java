/*
 * Shows the primary header image of an event's tickets behind a large card, loading it through the
 * injected image loader and the shared header-image extension.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static com.galrotro.android.dayofevent.ui.view.EventTicketViewExtensionsKt.loadHeaderImage;

/** The header image behind a large ticket card. */
public class EventTicketsImageBackgroundView extends AppCompatImageView {
    @Inject SgImageLoader imageLoader;

    public EventTicketsImageBackgroundView(Context context) {
        this(context, null);
    }

    public EventTicketsImageBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor, where imageLoader stays null.
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(context).inject(this);
    }

    /**
     * Always asks for the primary image. With no display info or no primary URL, the extension
     * clears the drawable and calls onImageLoadFinished at once; otherwise the callback runs when
     * the load succeeds or fails.
     */
    public void setData(EventTicketContent data, Function0<Unit> onImageLoadFinished) {
        loadHeaderImage(this, imageLoader, data.getDisplayInfo() == null ? null : data.getDisplayInfo().getImages(),
                HeaderImageType.Primary.INSTANCE, onImageLoadFinished);
    }
}
