package com.galrotro.android.geofencing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galrotro.android.geofencing.repository.GeofencingWorkRepository;
import com.galrotro.android.sdk.dagger.SdkComponentManager;

import javax.inject.Inject;

/** The platform forgets geofences when the device restarts: registers the kept ones again. */
public class DeviceRebootReceiver extends BroadcastReceiver {
    @Inject GeofencingWorkRepository geofenceWorkRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcasts return before any injection work.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) return;
        // The repository field is null until this injection runs.
        SdkComponentManager.getSdkComponent().inject(this);
        // Keeps the broadcast alive after onReceive returns. finish runs on both success and
        // error, so the pending result is always released.
        PendingResult pending = goAsync();
        geofenceWorkRepository.scheduleRegistration().subscribe(pending::finish, error -> pending.finish());
    }
}
