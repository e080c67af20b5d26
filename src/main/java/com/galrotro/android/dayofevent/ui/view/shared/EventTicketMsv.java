package com.galrotro.android.dayofevent.ui.view.shared;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.dayofevent.ui.R;
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent;
import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.domain.common.model.tickets.BarcodeType;
import com.galrotro.msv2.MultiStateViewV2;
import com.jakewharton.rxrelay2.BehaviorRelay;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A ticket's barcode, drawn by {@link #barcodeRequestHandler} through a {@link RotatingBarcode}: a
 * rotating barcode is drawn again each refresh interval, and a long press stops or restarts its
 * rotation. A secure-entry barcode toggles between its PDF417 and QR images.
 */
public class EventTicketMsv extends MultiStateViewV2 {
    private static final int STATE_BARCODE = 0;

    @Inject BarcodeImageLoader barcodeRequestHandler;
    @Inject SecureEntryFeatureProvider secureEntryFeature;
    @Inject CrashReporter crashReporter;

    private final BehaviorRelay<RotatingBarcodeData> ticketRelay = BehaviorRelay.create();
    @Nullable private EventTicket ticket;
    @Nullable private Function1<? super EventTicket, Unit> clickListener;
    @Nullable private Function1<? super EventTicket, Unit> longClickAction;
    @Nullable private Function1<? super SecureEntryFeatureProvider.ToggleImage, Unit> onSecureEntryToggled;
    private SecureEntryFeatureProvider.ToggleImage toggleImage = SecureEntryFeatureProvider.ToggleImage.PDF_417;

    public EventTicketMsv(Context context) {
        this(context, null);
    }

    public EventTicketMsv(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (ticket != null && clickListener != null) clickListener.invoke(ticket);
        });
        if (isInEditMode()) return;
        GalroTroDaggerUtils.<GalroTroSdkUiComponent>getViewComponent(context).inject(this);
        setStateLayout(STATE_BARCODE, R.layout.sg_event_ticket_barcode, new RotatingBarcode(barcodeRequestHandler, ticketRelay, action -> {
            longClickAction = action;
            return Unit.INSTANCE;
        }));
    }

    public void setData(EventTicket ticket, EventTicketGroup.DisplayMode displayMode, Colors colors, boolean brightnessModeEnabled) {
        setData(ticket, displayMode, colors, brightnessModeEnabled, false);
    }

    /** Shows the ticket's barcode as of now: the data was just fetched, on the server's clock as on this device's. */
    public void setData(EventTicket ticket, EventTicketGroup.DisplayMode displayMode, Colors colors, boolean brightnessModeEnabled, boolean showSecureEntryToggle) {
        this.ticket = ticket;
        long now = System.currentTimeMillis();
        ticketRelay.accept(new RotatingBarcodeData(ticket, now, now));
        showState(STATE_BARCODE);
        EventTicket.Barcode barcode = ticket.getBarcode();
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

    /** A long press on the ticket: a rotating barcode stops rotating, or rotates again. */
    public void eventLongClickListener(EventTicket ticket) {
        if (longClickAction != null) longClickAction.invoke(ticket);
    }
}
