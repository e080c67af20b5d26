package com.galrotro.android.messaging.message

/** Opens the screen that a marketplace message (a sale, an expiring listing) is about. */
class MarketplaceMessageRouter
