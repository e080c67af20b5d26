package com.galrotro.android.dayofevent.ticketscarousel;

/** Makes the graph of the TicketsCarousel screen. */
public interface TicketsCarouselFragmentComponentProvider {
    TicketsCarouselFragmentComponent.Builder ticketsCarouselFragmentComponentBuilder();
}
