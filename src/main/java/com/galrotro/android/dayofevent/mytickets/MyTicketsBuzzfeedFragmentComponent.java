package com.galrotro.android.dayofevent.mytickets;

/** The graph of the "my tickets" screen. */
public interface MyTicketsBuzzfeedFragmentComponent {
    void inject(MyTicketsBuzzfeedFragment fragment);
}
