/*
 * Gives Dagger empty anonymous implementations of the venue commerce message dispatcher, props
 * factory and availability mapper. Code that injects them resolves, but no ordering feature exists
 * behind them.
 */
package com.galrotro.venue.commerce.sdk.di;

import com.galrotro.venue.commerce.domain.boundary.VenueNextAvailabilityResponseMapper;
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation;
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher;
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory;
import dagger.Module;
import dagger.Provides;

/** The host app offers no food and drink ordering at the venue. */
@Module
public class SdkDummyVenueCommerceModule {
    /**
     * The method has no scope annotation, so each injection gets a new instance.
     */
    @Provides
    MessageDispatcher<VenueCommercePresentation.Message> providesMessageDispatcher() {
        return new MessageDispatcher<VenueCommercePresentation.Message>() {
        };
    }

    @Provides
    PropsObservableFactory<VenueCommercePresentation.Props> providesPropsFactory() {
        return new PropsObservableFactory<VenueCommercePresentation.Props>() {
        };
    }

    /**
     * The interface declares no methods, so the empty body is complete.
     */
    @Provides
    VenueNextAvailabilityResponseMapper providesVenueNextAvailabilityResponseMapper() {
        return new VenueNextAvailabilityResponseMapper() {
        };
    }
}
