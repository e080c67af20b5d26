package com.galrotro.android.sdk.sale

/** Where the sale screens report what the user does. */
interface SaleAnalytics
