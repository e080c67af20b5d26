/*
 * Abstract base for the featured event rows. It declares a crash reporter field marked for
 * injection, but its own constructors inject nothing.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.galrotro.android.contract.CrashReporter;
import javax.inject.Inject;

/** The base of the featured event rows of the "my tickets" feed. */
public abstract class MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView extends FrameLayout {
    @Inject CrashReporter crashReporter;

    public MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(Context context) {
        this(context, null);
    }

    /**
     * Subclasses run injection in their own constructors after this returns, so the field is unset
     * while this body runs.
     */
    public MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
