/*
 * Renders ticket barcodes with BarcodeImageLoader and reads them back with ZXing to check the
 * encoded text. uri builds a barcode URI from an EventTicket with a chosen type, refresh interval,
 * rotation flag and server time, and load turns that URI into a bitmap. A rotating barcode appends
 * a counter equal to server time divided by the refresh interval. URIs that name no barcode make
 * load throw IOException.
 */
package com.galrotro.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.domain.common.model.tickets.BarcodeType;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Map;

/** Tickets' barcodes as the project draws them: what a scanner reads from each kind. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {
    /**
     * The renderer draws into a 600 by 600 area.
     */
    private final BarcodeImageLoader loader = new BarcodeImageLoader(new BarcodeRenderer(new Rect(0, 0, 600, 600), CrashReporter.Companion.getCrashReporter()));

    @Test
    public void eachKindOfBarcodeScansAsTheTicketsValue() throws Exception {
        assertEquals("8841 2207 1104", scan(loader.load(uri(BarcodeType.QR, null, true, 0))));
        assertEquals("8841 2207 1104", scan(loader.load(uri(BarcodeType.PDF_417, 15, true, 0))));
        // With rotation not allowed, a Secure Entry barcode carries only the plain value.
        assertEquals("8841 2207 1104", scan(loader.load(uri(BarcodeType.SECURE_ENTRY, 15, false, 0))));
    }

    @Test
    public void aRotatingBarcodeTakesTheNumberOfRefreshIntervalsOnTheServersClock() throws Exception {
        // Server time is in milliseconds and the interval in seconds: 1,000,000 / 15,000 is 66.67,
        // so the counter is 66; 15 s later it is 67.67, giving 67.
        assertEquals("8841 2207 1104:66", scan(loader.load(uri(BarcodeType.SECURE_ENTRY, 15, true, 1_000_000))));
        assertEquals("8841 2207 1104:67", scan(loader.load(uri(BarcodeType.SECURE_ENTRY, 15, true, 1_015_000))));
        // Without a refresh interval, no counter is appended even when rotation is allowed.
        assertEquals("8841 2207 1104", scan(loader.load(uri(BarcodeType.SECURE_ENTRY, null, true, 1_000_000))));
    }

    @Test
    public void aUriThatNamesNoBarcodeIsNotLoaded() {
        // Both a non-barcode URL and an unknown type name fail to load.
        assertThrows(IOException.class, () -> loader.load(Uri.parse("https://example.com/barcode.png")));
        assertThrows(IOException.class, () -> loader.load(Uri.parse("galrotro-barcode://AZTEC_LIKE?value=1")));
    }

    /** The barcode of a ticket fetched just now, when the server's clock read {@code serverTime}. */
    private static Uri uri(BarcodeType type, Integer refreshInterval, boolean allowRotation, long serverTime) {
        EventTicket ticket = new EventTicket("t1", "104", "F", "11", new EventTicket.Barcode("8841 2207 1104", type, refreshInterval), null);
        // The device's current time is passed as the fetch time, alongside the server time.
        return BarcodeUriKt.generateBarcodeUri(ticket, allowRotation, System.currentTimeMillis(), serverTime);
    }

    /** What a scanner reads from the barcode's image. */
    public static String scan(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        // The PURE_BARCODE hint tells the reader that the image holds only the barcode, so it
        // skips searching for one inside a larger scene.
        return new MultiFormatReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }
}
