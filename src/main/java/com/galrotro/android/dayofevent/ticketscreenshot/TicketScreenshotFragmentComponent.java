package com.galrotro.android.dayofevent.ticketscreenshot;

/** The graph of the TicketScreenshot screen, within its GalroTroFragmentComponent. */
public interface TicketScreenshotFragmentComponent {
    void inject(TicketScreenshotFragment fragment);

    interface Builder {
        TicketScreenshotFragmentComponent build();
    }
}
