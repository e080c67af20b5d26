package com.galrotro.android.dayofevent.ticketscarousel;

/** The graph of the TicketsCarousel screen, within its GalroTroFragmentComponent. */
public interface TicketsCarouselFragmentComponent {
    void inject(TicketsCarouselFragment fragment);

    interface Builder {
        TicketsCarouselFragmentComponent build();
    }
}
