package com.galrotro.android.dayofevent.mytickets;

/** Makes the graph of the "my tickets" screen. */
public interface MyTicketsBuzzfeedFragmentComponentProvider {
    MyTicketsBuzzfeedFragmentComponent newMyTicketsBuzzfeedFragmentComponent();
}
