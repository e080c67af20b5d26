/*
 * Provides Dagger with a stream of connectivity-change broadcasts.
 */
package com.galrotro.android.rx.broadcast;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

@Module
public class RxBroadcastModule {
    @SuppressWarnings("deprecation")
    @Provides
    Observable<BroadcastObservable.Broadcast> provideConnectivityActionBroadcastObservable(Context context) {
        // The application context keeps the registration from holding on to whatever component
        // asked for it.
        return BroadcastObservable.INSTANCE.create(context.getApplicationContext(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
