package com.galrotro.android.dayofevent.eventtickets;

/** Makes the graph of the EventTickets screen. */
public interface EventTicketsFragmentComponentProvider {
    EventTicketsFragmentComponent.Builder eventTicketsFragmentComponentBuilder();
}
