package com.galrotro.android.sdk.analytics

/** Where the SDK reports what the user does. */
interface SdkAnalytics
