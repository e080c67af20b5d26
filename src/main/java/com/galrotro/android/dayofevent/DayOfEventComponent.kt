/*
 * Combines the day-of-event features' injection contracts into one interface: fragment Injector
 * interfaces, fragment component providers, and host interfaces for transfers and membership
 * cards. Whatever implements it has to satisfy all of these at once. Code holding one
 * DayOfEventComponent can then pass it to any of those screens as the narrower type that screen
 * expects.
 */
package com.galrotro.android.dayofevent

import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponentProvider
import com.galrotro.android.dayofevent.membershipcards.inject.MembershipCardHost
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponentProvider
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponentProvider
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponentProvider
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponentProvider
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentComponentProvider
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponentProvider
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment
import com.galrotro.android.transfers.details.inject.TransferDetailsHost
import com.galrotro.android.transfers.initiation.inject.TransferInitiationHost
import com.galrotro.android.transfers.manager.inject.TransferManagerHost
import com.galrotro.android.transfers.recipient.inject.TransferRecipientHost
import com.galrotro.android.transfers.summary.inject.TransferSummaryHost

/**
 * It declares no members and has no body, so everything it offers comes from its nineteen
 * supertypes. Adding or removing a supertype here changes what every implementation of the
 * component must provide.
 */
interface DayOfEventComponent :
    BaseOrderStatusDetailsDialogFragment.Injector,
    ContactSupportSelectMethodFragment.Injector,
    ContactSupportSelectMethodFragmentComponentProvider,
    ContactSupportSelectTopicFragment.Injector,
    ContactSupportSelectCategoryFragmentComponentProvider,
    EventTicketsFragmentComponentProvider,
    GenericListFragment.Companion.Injector,
    MembershipCardHost,
    MyTicketsBuzzfeedFragmentComponentProvider,
    PayoutMethodFragment.Injector,
    TicketSaleFragment.Injector,
    TicketsCarouselFragmentComponentProvider,
    TicketScreenshotFragmentComponentProvider,
    TransferAcceptFragmentComponentProvider,
    TransferDetailsHost,
    TransferManagerHost,
    TransferInitiationHost,
    TransferRecipientHost,
    TransferSummaryHost
