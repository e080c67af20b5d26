package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.image.core.SgImageLoader;

/** Written as Dagger would for the Kotlin view: sets its @Inject field. */
public final class EventTicketsLargeCardTextView_MembersInjector {
    private EventTicketsLargeCardTextView_MembersInjector() {
    }

    public static void injectImageLoader(EventTicketsLargeCardTextView instance, SgImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
