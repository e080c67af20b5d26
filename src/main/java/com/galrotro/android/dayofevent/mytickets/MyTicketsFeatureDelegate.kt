package com.galrotro.android.dayofevent.mytickets

/** The host's part in the "my tickets" feed. */
interface MyTicketsFeatureDelegate
