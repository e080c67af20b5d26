/*
 * Binds the calendar, prompt and sound types that the SDK's screens inject. No provider is scoped,
 * so every injection builds a new object. Only the prompt client pulls other bindings from the
 * graph: the scheduler factory and the core API.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.media.MediaPlayer;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import dagger.Module;
import dagger.Provides;

/** What the SDK's screens share with older hosts: calendar, prompts and sound. */
@Module
public class SdkCompatModule {
    @Provides
    CalendarPreferences provideCalendarPreferences$sdk_release() {
        return new CalendarPreferences();
    }

    @Provides
    CalendarRouter provideCalendarRouter$sdk_release() {
        return new CalendarRouter();
    }

    /**
     * The anonymous subclass overrides nothing, so the notifier keeps the type's own default
     * behavior.
     */
    @Provides
    CalendarSelectNotifier provideCalendarSelectNotifier() {
        return new CalendarSelectNotifier() {
        };
    }

    @Provides
    DayOfEventCompatPromptClient provideDayOfEventCompatPromptClient$sdk_release(RxSchedulerFactory rxSchedulerFactory, CoreGalroTroApi coreGalroTroApi) {
        return new DayOfEventCompatPromptClient(rxSchedulerFactory, coreGalroTroApi);
    }

    /**
     * Each injection site gets its own player, which holds native resources until it is released.
     */
    @Provides
    MediaPlayer provideMediaPlayer() {
        return new MediaPlayer();
    }
}
