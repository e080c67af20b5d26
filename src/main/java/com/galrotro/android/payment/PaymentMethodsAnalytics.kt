package com.galrotro.android.payment

/** Where the payment-method screens report what the user does. */
interface PaymentMethodsAnalytics
