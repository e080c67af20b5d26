package com.galrotro.api.model.sales

/** A payout method as the ticketing API gives it: the SDK's own model. */
typealias PayoutMethod = com.galrotro.android.sdk.model.PayoutMethod
