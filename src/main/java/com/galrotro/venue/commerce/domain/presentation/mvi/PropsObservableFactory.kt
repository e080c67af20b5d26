package com.galrotro.venue.commerce.domain.presentation.mvi

/** Gives the props a view shows. */
interface PropsObservableFactory<T>
