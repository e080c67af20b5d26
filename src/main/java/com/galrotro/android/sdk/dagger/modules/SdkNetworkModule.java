/*
 * Wires the SDK's NetworkStatusService. The system connectivity service, the graph's scheduler
 * factory and a stream of connectivity broadcasts all go into SdkNetworkStatusService.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

@Module
public class SdkNetworkModule {
    @Provides
    ConnectivityManager provideConnectivityManager$sdk_api_release(Context context) {
        // The cast holds because CONNECTIVITY_SERVICE returns a ConnectivityManager.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    NetworkStatusService provideNetworkStatusService$sdk_api_release(ConnectivityManager connectivityManager, RxSchedulerFactory2 schedulers,
                                                                     Observable<BroadcastObservable.Broadcast> connectivityBroadcasts) {
        // The broadcast stream comes from elsewhere in the graph, and the service rereads state
        // only when it emits.
        return new SdkNetworkStatusService(connectivityManager, schedulers, connectivityBroadcasts);
    }
}
