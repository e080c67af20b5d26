/*
 * Wires the directions HTTP client for Dagger: an OkHttpClient that rewrites each request's host,
 * a Retrofit on it that parses JSON with Gson and runs calls on the api scheduler, the service
 * made from that, and the class wrapping it.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import android.content.Context;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.ui.R;
import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The directions HTTP API. */
@Module
public class GoogleMapsDirectionsModule {
    /**
     * Retrofit resolves the service's relative json path against this, so calls go to
     * directions/json with origin and destination as query parameters.
     */
    static final String BASE_URL = "https://maps.googleapis.com/maps/api/directions/";

    /** Sends the calls to the API at the galrotro_directions_base_url setting. */
    @Provides
    OkHttpClient provideDirectionsOkHttpClient(Context context) {
        // HttpUrl.get throws IllegalArgumentException if the setting isn't a valid http or https
        // URL, so the client is never built.
        HttpUrl base = HttpUrl.get(context.getString(R.string.galrotro_directions_base_url));
        // Only the scheme, host and port come from the setting; the path and query still come from
        // BASE_URL and the call.
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build())
                        .build()))
                .build();
    }

    @Provides
    Retrofit provideDirectionsRetrofit(OkHttpClient okHttpClient, RxSchedulerFactory2 rxSchedulerFactory2) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(rxSchedulerFactory2.api()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    GoogleMapsDirectionsService provideDirectionsService(Retrofit retrofit) {
        return retrofit.create(GoogleMapsDirectionsService.class);
    }

    @Provides
    GoogleMapsDirectionsApi provideGoogleMapsDirectionsApi(GoogleMapsDirectionsService service) {
        return new GoogleMapsDirectionsApi(service);
    }
}
