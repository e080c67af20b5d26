package com.belravel.common.android.ads;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.google.gson.Gson;

import rx.Observable;

/** The app's ad settings on the content server. */
public class AdService {
    static final String PREROLL_CONFIG_PATH = "ads/preroll.json";

    /** The preroll settings, fetched when subscribed to. */
    public static Observable<PrerollConfig> getPrerollConfigObservable() {
        return Observable.fromCallable(() ->
                new Gson().fromJson(ConnectionFactory.get(Config.BASE_URL + PREROLL_CONFIG_PATH), PrerollConfig.class));
    }
}
