/*
 * Satisfies the analytics types injected by the SDK's day-of-event, transfer, payout and support
 * screens. Each of the seventeen providers returns an anonymous implementation that overrides
 * nothing, so every call falls through to whatever defaults the type has. The providers are
 * unscoped and build a fresh object per injection; the anonymous classes add no fields of their
 * own. To give one screen real tracking, its provider here must be removed or replaced, because
 * Dagger rejects two bindings of the same type in one component.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardAnalytics;
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics;
import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics;
import com.galrotro.android.transfers.details.TransferDetailsAnalytics;
import com.galrotro.android.transfers.initiation.TransferInitiationAnalytics;
import com.galrotro.android.transfers.manager.TransferManagerAnalytics;
import com.galrotro.android.transfers.summary.TransferSummaryAnalytics;
import dagger.Module;
import dagger.Provides;

/** The host app tracks nothing of the SDK's screens. */
@Module
public class SdkDummyAnalyticsModule {
    @Provides
    SupportSelectContactMethodAnalytics provideContactSupportAnalytics$sdk_release() {
        return new SupportSelectContactMethodAnalytics() {
        };
    }

    @Provides
    EventTicketsAnalytics provideEventTicketAnalytics$sdk_release() {
        return new EventTicketsAnalytics() {
        };
    }

    /**
     * Requesting the event tickets analytics here makes Dagger resolve that binding, which the
     * provider just above supplies from this same module.
     */
    @Provides
    GenericContentAnalytics provideGenericContentAnalytics$sdk_release(EventTicketsAnalytics eventTicketsAnalytics) {
        return new GenericContentAnalytics() {
        };
    }

    @Provides
    MembershipCardAnalytics provideMembershipCardAnalytics() {
        return new MembershipCardAnalytics() {
        };
    }

    @Provides
    MyTicketsAnalytics provideMyTicketsAnalytics$sdk_release() {
        return new MyTicketsAnalytics() {
        };
    }

    @Provides
    MyTicketsPromptControllerAnalytics provideMyTicketsPromptControllerAnalytics$sdk_release() {
        return new MyTicketsPromptControllerAnalytics() {
        };
    }

    @Provides
    OrderStatusAnalytics provideOrderStatusAnalytics$sdk_release() {
        return new OrderStatusAnalytics() {
        };
    }

    /**
     * The return type, not the method name, decides which injection points this object reaches.
     */
    @Provides
    PayoutMethodUiAnalytics providePayoutMethodAnalyticsTwo$sdk_release() {
        return new PayoutMethodUiAnalytics() {
        };
    }

    @Provides
    TicketSaleAnalytics provideTicketSaleAnalytics$sdk_release() {
        return new TicketSaleAnalytics() {
        };
    }

    @Provides
    TicketsCarouselAnalytics provideTicketsCarouselAnalytics$sdk_release() {
        return new TicketsCarouselAnalytics() {
        };
    }

    @Provides
    TransferAcceptAnalytics provideTransferAcceptAnalytics$sdk_release() {
        return new TransferAcceptAnalytics() {
        };
    }

    @Provides
    TransferAcceptDeclineAnalytics provideTransferAcceptDeclineAnalytics$sdk_release() {
        return new TransferAcceptDeclineAnalytics() {
        };
    }

    /**
     * Screens that inject the cancel analytics receive this object; Dagger matches on the return
     * type alone.
     */
    @Provides
    TransferCancelAnalytics provideTransferDeclineAnalytics$sdk_release() {
        return new TransferCancelAnalytics() {
        };
    }

    /**
     * The four transfer analytics types, details through summary, are bound the same way as the
     * day-of-event ones above.
     */
    @Provides
    TransferDetailsAnalytics provideTransferDetailsAnalytics() {
        return new TransferDetailsAnalytics() {
        };
    }

    @Provides
    TransferInitiationAnalytics provideTransferInitiationAnalytics() {
        return new TransferInitiationAnalytics() {
        };
    }

    @Provides
    TransferManagerAnalytics provideTransferManagerAnalytics() {
        return new TransferManagerAnalytics() {
        };
    }

    @Provides
    TransferSummaryAnalytics provideTransferSummaryAnalytics() {
        return new TransferSummaryAnalytics() {
        };
    }
}
