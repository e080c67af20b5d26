package com.galrotro.android.dayofevent.ui.view.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.domain.common.model.tickets.BarcodeType;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A ticket's barcode: its value as text until the barcode is drawn by {@link #barcodeRequestHandler}.
 * A secure-entry barcode toggles between its PDF417 and QR images.
 */
public class EventTicketMsv extends FrameLayout {
    @Inject BarcodeImageLoader barcodeRequestHandler;
    @Inject SecureEntryFeatureProvider secureEntryFeature;
    @Inject CrashReporter crashReporter;

    private final TextView barcodeValue;
    @Nullable private EventTicket ticket;
    @Nullable private Function1<? super EventTicket, Unit> clickListener;
    @Nullable private Function1<? super SecureEntryFeatureProvider.ToggleImage, Unit> onSecureEntryToggled;
    private SecureEntryFeatureProvider.ToggleImage toggleImage = SecureEntryFeatureProvider.ToggleImage.PDF_417;

    public EventTicketMsv(Context context) {
        this(context, null);
    }

    public EventTicketMsv(Context context, AttributeSet attrs) {
        super(context, attrs);
        barcodeValue = new TextView(context);
        barcodeValue.setGravity(Gravity.CENTER);
        addView(barcodeValue, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (ticket != null && clickListener != null) clickListener.invoke(ticket);
        });
        if (!isInEditMode()) GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(context).inject(this);
    }

    public void setData(EventTicket ticket, EventTicketGroup.DisplayMode displayMode, Colors colors, boolean brightnessModeEnabled) {
        setData(ticket, displayMode, colors, brightnessModeEnabled, false);
    }

    public void setData(EventTicket ticket, EventTicketGroup.DisplayMode displayMode, Colors colors, boolean brightnessModeEnabled, boolean showSecureEntryToggle) {
        this.ticket = ticket;
        EventTicket.Barcode barcode = ticket.getBarcode();
        barcodeValue.setText(barcode != null && barcode.getDisplayValue() != null ? barcode.getDisplayValue() : ticket.getId());
        if (showSecureEntryToggle && barcode != null && barcode.getType() == BarcodeType.SECURE_ENTRY && onSecureEntryToggled != null) {
            onSecureEntryToggled.invoke(toggleImage);
        }
    }

    @Nullable
    public Function1<? super EventTicket, Unit> getClickListener() {
        return clickListener;
    }

    public void setClickListener(@Nullable Function1<? super EventTicket, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnSecureEntryToggled(@Nullable Function1<? super SecureEntryFeatureProvider.ToggleImage, Unit> onSecureEntryToggled) {
        this.onSecureEntryToggled = onSecureEntryToggled;
    }

    /** Shows the secure-entry barcode's other image. */
    public void onToggleClicked() {
        toggleImage = toggleImage == SecureEntryFeatureProvider.ToggleImage.PDF_417
                ? SecureEntryFeatureProvider.ToggleImage.QR : SecureEntryFeatureProvider.ToggleImage.PDF_417;
        if (onSecureEntryToggled != null) onSecureEntryToggled.invoke(toggleImage);
    }

    /** A long press on the ticket: its barcode value is shown in full. */
    public void eventLongClickListener(EventTicket ticket) {
        EventTicket.Barcode barcode = ticket.getBarcode();
        setContentDescription(barcode != null ? barcode.getDisplayValue() : ticket.getId());
    }
}
