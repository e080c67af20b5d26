package com.galrotro.android.sdk.ticket;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl;
import com.galrotro.android.image.CoilSgImageLoader;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.analytics.SdkAnalytics;

import coil.ImageLoader;
import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.Collections;
import java.util.List;

@Module
public final class SdkTicketsModule {
    private SdkTicketsModule() {
    }

    /** The size barcodes are drawn at: a square of 60% of the screen's shorter side. */
    @Provides
    static Rect provideBarcodeSizes(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 3 / 5;
        return new Rect(0, 0, side, side);
    }

    @Provides
    static DayOfEventUpdateNotifier provideDayOfEventUpdateNotifier() {
        return new DayOfEventUpdateNotifier();
    }

    @Provides
    static List<Interceptor> provideTicketPicassoInterceptors() {
        return Collections.emptyList();
    }

    /** Loads ticket images for screenshots, through the given interceptors. */
    @Provides
    static ImageLoader provideScreenshotImageLoader(Context context, Logger logger, List<Interceptor> interceptors) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.interceptors().addAll(interceptors);
        OkHttpClient okHttpClient = client.build();
        return new ImageLoader.Builder(context).okHttpClient(okHttpClient).build();
    }

    @Provides
    static SgImageLoader provideScreenshotSgImageLoader(Application application, ImageLoader imageLoader) {
        return new CoilSgImageLoader(application, imageLoader);
    }

    @Provides
    static SgImageLoader provideDayOfEventSgImageLoader(Application application, Logger logger) {
        return new CoilSgImageLoader(application, new ImageLoader.Builder(application).build());
    }

    @Provides
    static TicketClient provideTicketClient(SdkAnalytics analytics, MyTicketsRepositoryImpl myTicketsRepository, MyTicketsBuzzfeedController controller) {
        return new TicketClient(analytics, myTicketsRepository, controller);
    }
}
