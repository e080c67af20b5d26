/*
 * Declares the contract for hybrid listing filters. Most filter dimensions have a setter or update
 * method and an Observable accessor, and filters() emits them together as one HybridListingFilters
 * value. filteredListings() emits the listings that pass the filter set, while sort() exposes
 * ordering as a Flowable transformer rather than an Observable. Implementations own the filter
 * state, and callers change it only through these methods.
 */
package com.galrotro.maps.hybrid

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.mapbox.hybrid.HybridListingFilters
import com.galrotro.maps.model.listing.CurrentMinMaxExpectedValue
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import io.reactivex.FlowableTransformer
import io.reactivex.Observable

interface HybridListingFiltersController {
    /**
     * The selected flag applies to the whole set of price types in one call, rather than to each
     * type separately.
     */
    fun updatePackagesWithPriceTypes(types: Set<ListingsPackage.PackagePriceType>, selected: Boolean)

    // seat type operations

    fun seatTypes(): Observable<HybridSeatTypeGroup>
    /**
     * Takes one HybridSeatTypeMeta, while updateSeatTypes below takes a whole HybridSeatTypeGroup,
     * so callers can change a single seat type or replace the group.
     */
    fun updateSeatType(seatTypeMeta: HybridSeatTypeMeta)
    fun updateSeatTypes(seatTypeGroup: HybridSeatTypeGroup)

    fun setNumTickets(numTickets: Long)
    fun setEtickets(etickets: Boolean)
    fun setPricingOption(pricing: PricingOption)
    fun setSort(sortMethod: ListingSortMethod)

    /**
     * Returns a plain Boolean synchronously, unlike the Observable accessors around it.
     */
    fun hasChangedSort(): Boolean

    fun pricingOption(): Observable<PricingOption>

    fun currentSort(): Observable<ListingSortMethod>

    /**
     * Emits the complete [HybridListingFilters] to "downstream" consumers
     */
    fun filters(): Observable<HybridListingFilters>

    /**
     * Listings that make it through the filter set
     */
    fun filteredListings(): Observable<List<Listing>>

    /**
     * Transformer that applies the current sort to a stream of listings.
     */
    fun sort(): FlowableTransformer<List<Listing>, List<Listing>>

    fun prices(): Observable<CurrentMinMaxPrice>
    fun setPrices(currentMinMaxPrice: CurrentMinMaxPrice)

    fun packages(): Observable<Set<PackageViewModel>>
    fun promoCodeEligibleOnly(): Observable<Boolean>

    fun expectedValues(): Observable<CurrentMinMaxExpectedValue>
    fun setExpectedValues(currentMinMaxExpectedValue: CurrentMinMaxExpectedValue)

    fun updatePackages(packageViewModels: Set<PackageViewModel>)

    fun updatePackage(packageViewModel: PackageViewModel)

    fun numTickets(): Observable<Long>

    fun collections(): Observable<Set<PillData.Collection>>
    fun setCollections(collections: Set<PillData.Collection>)
    fun setPrimaryOnly(isPrimaryOnly: Boolean)
    fun isPrimaryOnly(): Observable<Boolean>

    fun eTickets(): Observable<Boolean>
    /**
     * Emits a Boolean stream.
     */
    fun isCustomized(): Observable<Boolean>

    fun reset()

    fun setPrime(primeEnabled: Boolean)
    fun setPromoCodeEligibleOnly(promoCode: Boolean)
}
