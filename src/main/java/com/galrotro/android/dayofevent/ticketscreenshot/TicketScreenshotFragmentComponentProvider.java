package com.galrotro.android.dayofevent.ticketscreenshot;

/** Makes the graph of the TicketScreenshot screen. */
public interface TicketScreenshotFragmentComponentProvider {
    TicketScreenshotFragmentComponent.Builder ticketScreenShotFragmentComponentBuilder();
}
