package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardState;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardViewModel;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

/**
 * Root component. Each nested component keeps a reference to this instance and reads its
 * sdkComponent for the bindings it does not create itself.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private static final class TicketsCarouselFragmentComponentBuilder implements TicketsCarouselFragmentComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      /**
       * The builder only carries the parent components. No modules can be supplied, so build()
       * always uses a freshly created TicketsCarouselMvpModule.
       */
      private TicketsCarouselFragmentComponentBuilder(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TicketsCarouselFragmentComponent build() {
        // Each build() call makes a new child component with its own module, so nothing memoized
        // inside one carousel component is shared with another.
        return new TicketsCarouselFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new TicketsCarouselMvpModule());
      }
    }

    private static final class TicketScreenshotFragmentComponentBuilder implements TicketScreenshotFragmentComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TicketScreenshotFragmentComponentBuilder(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TicketScreenshotFragmentComponent build() {
        // Every built screenshot component has its own presenter cache. Two builds yield two
        // different presenters even under the same fragment component.
        return new TicketScreenshotFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new TicketScreenshotMvpModule());
      }
    }

    /**
     * Unscoped child component. Nothing here is cached, so each injection and each factory call
     * fetches its dependencies again.
     */
    private static final class MembershipCardComponentImpl implements MembershipCardComponent {
      private final MembershipCardComponentImpl membershipCardComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private MembershipCardComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      /**
       * Not memoized: every call builds a new view model around the given state. Passing the same
       * state twice still yields two instances.
       */
      private MembershipCardViewModel membershipCardViewModel(MembershipCardState state) {
        // checkNotNullFromComponent throws NullPointerException if the SDK component returns null,
        // so a missing repository or scheduler factory fails here instead of inside the view
        // model.
        return new MembershipCardViewModel(state, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.membershipCardsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      }

      @Override
      public void inject(MembershipCardHeaderView view) {
        injectMembershipCardHeaderView(view);
      }

      @Override
      public void inject(MembershipCardBottomSheetFragment fragment) {
        injectMembershipCardBottomSheetFragment(fragment);
      }

      @Override
      public MembershipCardViewModel.Factory getFactory() {
        // The anonymous factory holds this component, so view models created later still resolve
        // dependencies through it.
        return new MembershipCardViewModel.Factory() {
          @Override
          public MembershipCardViewModel create(MembershipCardState state) {
            return membershipCardComponentImpl.membershipCardViewModel(state);
          }
        };
      }

      private MembershipCardHeaderView injectMembershipCardHeaderView(MembershipCardHeaderView instance) {
        MembershipCardHeaderView_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventSgImageLoader()));
        MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        return instance;
      }

      private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(
          MembershipCardBottomSheetFragment instance) {
        MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
        return instance;
      }
    }

    private static final class TicketScreenshotFragmentComponentImpl implements TicketScreenshotFragmentComponent {
      private final TicketScreenshotFragmentComponentImpl ticketScreenshotFragmentComponentImpl = this;

      /**
       * Holds a MemoizedSentinel until the presenter is first built, then the presenter itself.
       * Volatile lets readers on other threads see the published presenter without taking the
       * lock.
       */
      private volatile Object ticketScreenshotPresenter = new MemoizedSentinel();

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TicketScreenshotMvpModule ticketScreenshotMvpModule;

      private TicketScreenshotFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          TicketScreenshotMvpModule ticketScreenshotMvpModule) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.ticketScreenshotMvpModule = ticketScreenshotMvpModule;
      }

      /**
       * Double-checked lazy init. The presenter is created at most once per component instance,
       * and every later call returns that same object.
       */
      private TicketScreenshotPresenter ticketScreenshotPresenter() {
        Object local = ticketScreenshotPresenter;
        if (local instanceof MemoizedSentinel) {
          // The lock is the sentinel owned by this field alone, so building one binding never
          // blocks another binding's initialization.
          synchronized (local) {
            // Re-read under the lock because another thread may have stored the presenter between
            // the first check and acquiring the lock.
            local = ticketScreenshotPresenter;
            if (local instanceof MemoizedSentinel) {
              local = TicketScreenshotMvpModule_ProvidePresenterFactory.providePresenter(ticketScreenshotMvpModule, galroTroFragmentComponentImpl.dayOfEventNavigator(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsImageCache()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
              // reentrantCheck throws IllegalStateException if creating the presenter re-entered
              // this method and already stored a different instance. It does not silently replace
              // that instance.
              ticketScreenshotPresenter = DoubleCheck.reentrantCheck(ticketScreenshotPresenter, local);
            }
          }
        }
        return (TicketScreenshotPresenter) local;
      }

      @Override
      public void inject(TicketScreenshotFragment fragment) {
        injectTicketScreenshotFragment(fragment);
      }

      /**
       * The logger goes in first, for the base fragment's field, then the subclass fields.
       * Injecting a second fragment through the same component hands it the same presenter.
       */
      private TicketScreenshotFragment injectTicketScreenshotFragment(TicketScreenshotFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        TicketScreenshotFragment_MembersInjector.injectPresenter(instance, ticketScreenshotPresenter());
        TicketScreenshotFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.screenshotImageLoader()));
        TicketScreenshotFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        return instance;
      }
    }

    private static final class MyTicketsBuzzfeedFragmentComponentImpl implements MyTicketsBuzzfeedFragmentComponent {
      private final MyTicketsBuzzfeedFragmentComponentImpl myTicketsBuzzfeedFragmentComponentImpl = this;

      /**
       * Each of the four fields below memoizes one binding independently, using the same
       * sentinel-and-lock scheme as the screenshot presenter.
       */
      private volatile Object myTicketsIngestionsController = new MemoizedSentinel();

      private volatile Object myTicketsPromptController = new MemoizedSentinel();

      private volatile Object myTicketsTransferAcceptController = new MemoizedSentinel();

      private volatile Object myTicketsPresenter = new MemoizedSentinel();

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final MyTicketsMvpModule myTicketsMvpModule;

      private final MyTicketsBuzzfeedFragmentModule myTicketsBuzzfeedFragmentModule;

      /**
       * Both modules are created here rather than passed in, so callers cannot swap their provider
       * behavior.
       */
      private MyTicketsBuzzfeedFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        // Unlike the screenshot and carousel builders, this component creates its modules in the
        // constructor. They are therefore fixed for the component's lifetime.
        this.myTicketsMvpModule = new MyTicketsMvpModule();
        this.myTicketsBuzzfeedFragmentModule = new MyTicketsBuzzfeedFragmentModule();
      }

      private MyTicketsIngestionsController myTicketsIngestionsController() {
        Object local = myTicketsIngestionsController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsIngestionsController;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory.provideIngestionsController(myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
              myTicketsIngestionsController = DoubleCheck.reentrantCheck(myTicketsIngestionsController, local);
            }
          }
        }
        return (MyTicketsIngestionsController) local;
      }

      private MyTicketsPromptController myTicketsPromptController() {
        Object local = myTicketsPromptController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsPromptController;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory.providePromptsController(myTicketsBuzzfeedFragmentModule, galroTroSdkUiComponent.myTicketsPromptControllerAnalytics(), galroTroSdkUiComponent.dayOfEventCompatPromptClient());
              myTicketsPromptController = DoubleCheck.reentrantCheck(myTicketsPromptController, local);
            }
          }
        }
        return (MyTicketsPromptController) local;
      }

      private MyTicketsTransferAcceptController myTicketsTransferAcceptController() {
        Object local = myTicketsTransferAcceptController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsTransferAcceptController;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory.provideMyTicketsTransferAcceptController(myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()), galroTroSdkUiComponent.transferAcceptDeclineAnalytics(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
              myTicketsTransferAcceptController = DoubleCheck.reentrantCheck(myTicketsTransferAcceptController, local);
            }
          }
        }
        return (MyTicketsTransferAcceptController) local;
      }

      /**
       * Building the presenter first resolves the ingestions, prompt and transfer-accept
       * controllers through their own memoized getters. The presenter and any later caller within
       * this component therefore share those controller instances.
       */
      private MyTicketsPresenter myTicketsPresenter() {
        Object local = myTicketsPresenter;
        if (local instanceof MemoizedSentinel) {
          // Nested controller getters lock their own sentinels while this lock is held. They never
          // take this field's lock, so the nesting does not deadlock on itself.
          synchronized (local) {
            local = myTicketsPresenter;
            if (local instanceof MemoizedSentinel) {
              // The navigator comes from the enclosing fragment component rather than the SDK
              // component. Replacing the fragment component changes which navigator the presenter
              // uses.
              local = MyTicketsMvpModule_ProvidePresenterFactory.providePresenter(myTicketsMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.myTicketsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.myTicketsBuzzfeedController()), galroTroFragmentComponentImpl.dayOfEventNavigator(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), myTicketsIngestionsController(), myTicketsPromptController(), myTicketsTransferAcceptController(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventUpdateNotifier()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.transitions()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
              myTicketsPresenter = DoubleCheck.reentrantCheck(myTicketsPresenter, local);
            }
          }
        }
        return (MyTicketsPresenter) local;
      }

      @Override
      public void inject(MyTicketsBuzzfeedFragment fragment) {
        injectMyTicketsBuzzfeedFragment(fragment);
      }

      /**
       * The presenter is fetched, and built if needed, before the other fields are injected. A
       * failure while constructing it leaves later fields such as the router and crash reporter
       * unset on the instance.
       */
      private MyTicketsBuzzfeedFragment injectMyTicketsBuzzfeedFragment(MyTicketsBuzzfeedFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        MyTicketsBuzzfeedFragment_MembersInjector.injectPresenter(instance, myTicketsPresenter());
        MyTicketsBuzzfeedFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.myTicketsAnalytics());
        MyTicketsBuzzfeedFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
        MyTicketsBuzzfeedFragment_MembersInjector.injectRouter(instance, galroTroSdkUiComponent.myTicketsRouter());
        MyTicketsBuzzfeedFragment_MembersInjector.injectFeatureDelegate(instance, galroTroSdkUiComponent.myTicketsFeatureDelegate());
        // This is the same dayOfEventNavigator source the presenter received, so the fragment and
        // presenter navigate through one shared parent binding.
        MyTicketsBuzzfeedFragment_MembersInjector.injectNavigator(instance, galroTroFragmentComponentImpl.dayOfEventNavigator());
        MyTicketsBuzzfeedFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
        MyTicketsBuzzfeedFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
        return instance;
      }
    }
  }
}
