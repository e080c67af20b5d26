package com.galrotro.android.dayofevent.ticketsale

/**
 * The sale button's label: [stringRes] is a plain string while the screen edits a listing, else a
 * plural that [quantity] picks and fills in.
 */
data class TicketSaleButtonTextData(val fragmentIsEditing: Boolean, val stringRes: Int, val quantity: Int)
