package com.galrotro.android.sdk.transfer

/** Ticket transfers, for the host app. */
interface TransferClient
