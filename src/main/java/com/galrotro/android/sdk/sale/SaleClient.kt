package com.galrotro.android.sdk.sale

import com.galrotro.android.sdk.model.Listing
import com.galrotro.android.sdk.network.SdkApi
import io.reactivex.Single

/** The user's tickets for sale, for the host app. */
class SaleClient(private val sdkApi: SdkApi) {
    fun listings(): Single<List<Listing>> = sdkApi.listings()
}
