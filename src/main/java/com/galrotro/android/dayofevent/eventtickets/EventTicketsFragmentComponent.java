package com.galrotro.android.dayofevent.eventtickets;

/** The graph of the EventTickets screen, within its GalroTroFragmentComponent. */
public interface EventTicketsFragmentComponent {
    void inject(EventTicketsFragment fragment);

    interface Builder {
        EventTicketsFragmentComponent build();
    }
}
