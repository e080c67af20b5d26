package com.belravel.common.android.radio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The live radio's playback service; the docked players stop it when they start playing. */
public class RadioService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
