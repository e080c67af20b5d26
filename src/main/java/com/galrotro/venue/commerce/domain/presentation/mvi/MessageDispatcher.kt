package com.galrotro.venue.commerce.domain.presentation.mvi

/** Hands a view's messages to its presentation. */
interface MessageDispatcher<T>
