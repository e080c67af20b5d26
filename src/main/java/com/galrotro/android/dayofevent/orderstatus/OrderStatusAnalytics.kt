package com.galrotro.android.dayofevent.orderstatus

/** What the order status screen reports to the host's analytics. */
interface OrderStatusAnalytics
