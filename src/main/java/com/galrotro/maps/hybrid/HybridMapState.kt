/*
 * Describes what the hybrid map area shows, including a retryable error state.
 */
package com.galrotro.maps.hybrid

sealed class HybridMapState {
    object Loading : HybridMapState()
    object Loaded : HybridMapState()
    object NoMap : HybridMapState()
    data class Error(val retry: () -> Unit) : HybridMapState()
}
