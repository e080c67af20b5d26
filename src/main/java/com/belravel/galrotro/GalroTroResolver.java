package com.belravel.galrotro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belravel.common.integration.util.URLResolver;
import com.galrotro.android.sdk.ui.GalroTroActivity;

import java.util.List;

/**
 * Opens the ticketing SDK's screens from in-app URLs of the form
 * {@code skc://galrotro/<screen>[/<id>]}: an event's tickets ({@code eventtickets/<event id>}), its
 * tickets to scan ({@code carousel/<event id>}), selling ({@code ticketsale/<event id>}) and sending
 * them ({@code transfer/<event id>}), its seat map ({@code seatmap/<event id>}, or {@code legacyseatmap/<event id>} for the legacy one), tickets offered to the user ({@code transferaccept/<transfer
 * id>}), {@code mytickets}, {@code payout}, {@code support}, {@code transactions},
 * {@code paymentmethods} and verifying a payout method ({@code payoutverify/<payout method id>}).
 */
public class GalroTroResolver implements URLResolver.FeatureResolver {
    public static final String HOST = "galrotro";

    private final String clientId;
    private final String name;

    public GalroTroResolver(String clientId, String name) {
        this.clientId = clientId;
        this.name = name;
    }

    @Override
    public Intent intentForUrl(String url, Context context) {
        Uri uri = Uri.parse(url);
        if (!HOST.equalsIgnoreCase(uri.getHost())) return null;
        List<String> path = uri.getPathSegments();
        if (path.isEmpty()) return null;
        String screen = path.get(0).toLowerCase();
        String id = path.size() > 1 ? path.get(1) : null;
        Bundle args = new Bundle();
        switch (screen) {
            case GalroTroActivity.EVENT_TICKETS:
            case GalroTroActivity.TICKETS_CAROUSEL:
            case GalroTroActivity.TICKET_SALE:
            case GalroTroActivity.TRANSFER:
            case GalroTroActivity.SEAT_MAP:
            case GalroTroActivity.LEGACY_SEAT_MAP:
                if (id == null) return null;
                args.putString(GalroTroActivity.ARG_EVENT_ID, id);
                break;
            case GalroTroActivity.TRANSFER_ACCEPT:
                if (id == null) return null;
                args.putString(GalroTroActivity.ARG_TRANSFER_ID, id);
                break;
            case GalroTroActivity.PAYOUT_VERIFY:
                if (id == null) return null;
                args.putString(GalroTroActivity.ARG_PAYOUT_METHOD_ID, id);
                break;
            case GalroTroActivity.MY_TICKETS:
            case GalroTroActivity.PAYOUT:
            case GalroTroActivity.SUPPORT:
            case GalroTroActivity.TRANSACTIONS:
            case GalroTroActivity.PAYMENT_METHODS:
                break;
            default:
                return null;
        }
        return GalroTroActivity.intent(context, screen, args);
    }
}
