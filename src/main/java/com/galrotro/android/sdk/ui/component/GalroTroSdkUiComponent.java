/*
 * The Dagger component built on an SdkComponent. It does member injection for the SDK's views,
 * view holders, workers, one activity and one fragment. It exposes shared objects such as
 * schedulers, image loaders, the marketplace controller and cache purgers. It also hands out the
 * screens' subcomponents and their builders. getComponent goes through Holder, which caches one
 * generated graph per SdkComponent instance and rebuilds it when SdkComponentManager reports a
 * different one.
 */
package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity;
import com.galrotro.android.dayofevent.chat.LiveChatBar;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphView;
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardView;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.dayofevent.widgets.WidgetViewInjector;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetViewInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListWidgetViewInjector;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.dagger.SdkComponentManager;
import com.galrotro.android.sdk.dagger.SdkLegacyBridgingContainer;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.sdk.ui.oauth.GalroTroSignInButton;
import com.galrotro.android.transfers.TransferableTicketView;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView;
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayoutInjector;

import java.util.Set;

/**
 * The SDK's UI graph, on top of the SDK graph: it injects the SDK's views and makes the graphs of
 * its screens. Views reach it through GalroTroDaggerUtils.getViewComponent, as this type or as one
 * of the injector types it extends.
 */
public interface GalroTroSdkUiComponent extends WidgetViewInjector, MapWidgetViewInjector, GenericListWidgetViewInjector,
        GalroTroTextInputLayoutInjector, TransferRecipientItemView.Injector, TransferRecipientParsedItemView.Injector {
    /** The UI graph of the running SDK, made on first use from the SDK graph that the app built at its start. */
    static GalroTroSdkUiComponent getComponent() {
        // Every call goes through Holder, so callers get the graph belonging to the SDK graph
        // currently registered with SdkComponentManager.
        return Holder.get();
    }

    void inject(BillingAddressView view);

    void inject(BrandToolbarHeaderView view);

    /**
     * Non-view types are injected from this graph too, and they get the SDK-wide bindings, not
     * those of any GalroTroFragmentComponent.
     */
    void inject(CalendarCustomRoutingActivity activity);

    /**
     * Background workers are injected here as well, from a graph reachable through getComponent
     * without any screen being open.
     */
    void inject(MyTicketsFetchWorker worker);

    void inject(EventTicketsFetchWorker worker);

    void inject(MembershipCardsFetchWorker worker);

    void inject(EventTicketMsv view);

    void inject(EventTicketsLargeCardBackgroundView view);

    void inject(EventTicketsLargeCardTextView view);

    void inject(EventTicketsImageBackgroundView view);

    void inject(EventTicketsImageBackgroundCustomTicketsParallaxView view);

    void inject(EventTicketsImageBackgroundCustomTicketsNoParallaxView view);

    void inject(EventTicketsHeaderView view);

    void inject(EventTicketsBackgroundCustomTicketsView view);

    void inject(GenericContentImageView view);

    void inject(CarouselItemFeaturedCardView view);

    void inject(LiveChatBar view);

    void inject(MarkdownTextViewLayout view);

    void inject(MembershipCardHeaderView view);

    /**
     * A bottom-sheet fragment injected from this graph directly, not through a
     * GalroTroFragmentComponent.
     */
    void inject(MembershipCardBottomSheetFragment fragment);

    void inject(MyTicketsBuzzfeedCardView view);

    void inject(MyTicketsBuzzfeedEventTicketsPointerFeaturedView view);

    void inject(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView view);

    void inject(MyTicketsBuzzfeedEventTicketsPointerCompactView view);

    void inject(MyTicketsBuzzfeedPromptNormalView view);

    void inject(MyTicketsBuzzfeedTransferIncomingNormalView view);

    void inject(GalroTroSignInButton view);

    /**
     * View holders are not Android views, but they still take their fields from this graph.
     */
    void inject(ViewHolderTicketGroup viewHolder);

    void inject(ViewHolderHistory viewHolder);

    void inject(TransferSuggestionViewHolder viewHolder);

    void inject(TransferTicketView view);

    void inject(UserAvatarView view);

    void inject(EventTicketsBarcodeRectangleGateView view);

    void inject(EventTicketsBarcodeRectangleView view);

    void inject(EventTicketsBarcodeSquareView view);

    void inject(GenericContentButtonView view);

    void inject(GenericContentHeadlineView view);

    void inject(GenericContentKeylineView view);

    void inject(GenericContentLabelView view);

    void inject(GenericContentLabelValueView view);

    void inject(GenericContentLineItemNormalView view);

    void inject(GenericContentLineItemTotalView view);

    void inject(GenericContentParagraphView view);

    void inject(OrderStatusHeaderCardView view);

    void inject(OrderStatusHeaderView view);

    void inject(OrderStatusMultipleParentView view);

    void inject(TicketsCarouselItemView view);

    void inject(MyTicketsBuzzfeedIngestionView view);

    void inject(MyTicketsBuzzfeedListVerticalHeaderView view);

    void inject(TransferableTicketView view);

    /**
     * Provision methods expose bindings of this graph to code that looks them up directly instead
     * of being injected.
     */
    RxSchedulerFactory2 rxSchedulerFactory2();

    WidgetsImagePrefetcher widgetImageCache();

    HeaderImagePrefetcher headerImageCache();

    /**
     * There are two getters of the same type. Dagger chooses each binding by return type and
     * qualifier annotations, not by method name.
     */
    SgImageLoader defaultSgImageLoader();

    SgImageLoader dayOfEventSgImageLoader();

    MarketplaceController getMarketplaceController();

    ListOnGalroTroAnalytics getListOnGalroTroAnalytics();

    /**
     * Returns the graph's Set binding of purgers, so a caller can clear every day-of-event cache
     * in it in one pass.
     */
    Set<DayOfEventCachePurger> exposeEventTicketCachePurger();

    SdkLegacyBridgingContainer bridgingContainer();

    /**
     * GalroTroFragment.onCreate uses this once per fragment, so each fragment gets a fresh
     * subcomponent that shares this graph's bindings.
     */
    GalroTroFragmentComponent.Builder galroTroFragmentComponentBuilder();

    /**
     * The payment method screens and the transactions screen get their own subcomponents from
     * here, separate from GalroTroFragmentComponent.
     */
    SdkPaymentMethodsAddEditFragmentComponent provideSdkPaymentMethodsAddEditFragmentComponent();

    SdkPaymentMethodsListFragmentComponent provideSdkPaymentMethodsListFragmentComponent();

    TransactionsFragmentComponent getTransactionsFragmentComponent();

    /**
     * sdkComponent must be set before build; the generated builder refuses to build without it.
     */
    interface Builder {
        Builder sdkComponent(SdkComponent sdkComponent);

        GalroTroSdkUiComponent build();
    }

    /** Keeps the UI graph of the SDK graph it was made from; a new SDK graph gets a new UI graph. */
    final class Holder {
        /**
         * The SDK graph that the cached UI graph was built from, kept only to compare by reference
         * with the current one.
         */
        private static SdkComponent sdkComponent;
        /**
         * The cached UI graph, which stays null until the first get.
         */
        private static GalroTroSdkUiComponent component;

        private Holder() {
        }

        /**
         * Synchronized on Holder's class, so two threads calling for the first time build only one
         * graph, and no caller sees the two fields half-updated.
         */
        static synchronized GalroTroSdkUiComponent get() {
            SdkComponent current = SdkComponentManager.getSdkComponent();
            // Compared by reference. For example, the app builds SDK graph A, and get builds a UI
            // graph from A. When the SDK graph is replaced by B, the next get builds a new UI
            // graph from B. Objects injected from the old graph keep what they were given.
            if (component == null || sdkComponent != current) {
                component = DaggerGalroTroSdkUiComponent.builder().sdkComponent(current).build();
                // Recorded only after build returns, so a build that throws leaves the previous
                // pair in place and the next call tries again.
                sdkComponent = current;
            }
            return component;
        }
    }
}
