/*
 * Tests CUELiveActivity, opened through the app's URL resolver, on Robolectric's Bluetooth
 * shadows. Before each test, Bluetooth is enabled and LE scan, advertise and location access are
 * granted. The adapter's GATT interface is also swapped for a proxy that records the AdvertiseData
 * of each startAdvertisingSet call and then forwards the call. The tests feed built scan results
 * to the host's registered scan callback, then check the trigger list, the scan and pause cycle,
 * the advertising of a trigger the engine hears, and the size limit on one.
 */
package com.selrodor.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.IBluetoothGatt;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.ParcelUuid;
import android.widget.TextView;

import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.selrodor.engine.CUEEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** The CUE host, opened from the app by its in-app URL, on Robolectric's Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class CUELiveTest {
    private static final int ALL_MATCHES = ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
    private final Application app = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Read from the app's resources, so the scan results and the service data lookup use the same
     * UUID as the host.
     */
    private final String uuid = app.getString(R.string.cue_broadcast_uuid);
    /** The advertising data with which advertising sets were started. */
    private final List<AdvertiseData> advertised = new ArrayList<>();

    @Before
    public void bluetoothIsOnAndAllowed() {
        shadowOf(adapter).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_ADVERTISE);
        // The shadow's real GATT is kept, and the proxy forwards every call to it through
        // method.invoke, so only the recording is added.
        IBluetoothGatt gatt = adapter.getBluetoothGatt();
        // Replaces the shadow's private ibluetoothGatt field so that the adapter hands out the
        // proxy.
        ReflectionHelpers.setField(shadowOf(adapter), "ibluetoothGatt", Proxy.newProxyInstance(
                IBluetoothGatt.class.getClassLoader(), new Class<?>[]{IBluetoothGatt.class}, (proxy, method, args) -> {
                    if (method.getName().equals("startAdvertisingSet")) advertised.add((AdvertiseData) args[1]);
                    return method.invoke(gatt, args);
                }));
    }

    private ActivityController<CUELiveActivity> openHost() {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        // LAUNCH lets the resolver start the screen, and the returned intent is then built into a
        // controller so the test can drive its lifecycle.
        Intent opened = YCUrlResolver.get().intentForUrl("skc://cue", home, URLResolver.LaunchType.LAUNCH);
        return Robolectric.buildActivity(CUELiveActivity.class, opened).setup();
    }

    /** An advertisement carrying the message as service data under the UUID. */
    private ScanResult scanResult(String serviceUuid, String message) {
        byte[] payload = message.getBytes(StandardCharsets.UTF_8);
        UUID id = UUID.fromString(serviceUuid);
        // A single AD structure. Its length byte counts the type byte, the 16 UUID bytes and the
        // payload, hence 17 + n, and the buffer's extra byte is the length byte itself. Type 0x21
        // is service data with a 128-bit UUID, which BLE stores little-endian with its low 64 bits
        // first. For "1.2.3" the buffer holds 23 bytes and the length byte is 22.
        ByteBuffer record = ByteBuffer.allocate(18 + payload.length).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) (17 + payload.length)).put((byte) 0x21)
                .putLong(id.getLeastSignificantBits()).putLong(id.getMostSignificantBits()).put(payload);
        // A fixed remote device, RSSI -60 and timestamp 0.
        return new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(record.array()), -60, 0);
    }

    @Test
    public void aTriggerInAScanResultIsHeardOnceWhileTheHostLives() {
        ActivityController<CUELiveActivity> host = openHost();
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        // The first registered callback is the host's scan.
        ScanCallback found = scanner.getScanCallbacks().iterator().next();

        found.onScanResult(ALL_MATCHES, scanResult(uuid, "1.2.3"));
        found.onScanResult(ALL_MATCHES, scanResult(uuid, "1.2.3"));
        found.onScanResult(ALL_MATCHES, scanResult("0000fe00-0000-1000-8000-00805f9b34fb", "7.7.7"));
        found.onScanResult(ALL_MATCHES, scanResult(uuid, "4.5.6"));
        // The repeated 1.2.3 is shown only once, and 7.7.7 is ignored because it came under a
        // different UUID.
        assertEquals("1.2.3\n4.5.6\n", ((TextView) host.get().findViewById(R.id.cue_triggers)).getText().toString());

        // Scans of 10 s with pauses of 1 s, until the host stops.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Once the 10 s scan is over, no scan is running.
        assertTrue(scanner.getActiveScans().isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After the 1 s pause, exactly one scan is running again.
        assertEquals(1, scanner.getActiveScans().size());
        host.pause().stop();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        // After pause and stop, no scan is running for 11 s, which is longer than a pause followed
        // by a scan.
        assertTrue(scanner.getActiveScans().isEmpty());
    }

    @Test
    public void aTriggerTheEngineHearsIsAdvertisedUnderTheUuid() {
        openHost();

        CUEEngine.getInstance().hear("1.2.3");

        // Hearing one trigger starts exactly one advertising set, whose service data under the
        // UUID is the trigger's UTF-8 bytes.
        assertEquals(1, advertised.size());
        assertArrayEquals("1.2.3".getBytes(StandardCharsets.UTF_8), advertised.get(0).getServiceData().get(ParcelUuid.fromString(uuid)));
    }

    @Test
    public void aTriggerTooLongForLegacyAdvertisingIsRefused() {
        openHost();
        CUEEngine.getInstance().hear("1.2.3");
        shadowOf(Looper.getMainLooper()).idle(); // the advertising set has started: later data goes to it

        // Legacy advertising holds 31 bytes, 18 of them the header of service data with a 128-bit UUID.
        CUEEngine.getInstance().hear("1234567890123");
        assertThrows(IllegalArgumentException.class, () -> CUEEngine.getInstance().hear("12345678901234"));
    }
}
