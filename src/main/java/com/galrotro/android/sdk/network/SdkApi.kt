/*
 * Declares the ticketing API calls for Retrofit, which SdkApiModule.create turns into an
 * implementation. It also takes in the calls of the shared and day-of-event API interfaces it
 * extends. Relative paths resolve under the base URL, snake_case Gson reads the bodies, and
 * io.reactivex return types run on the API scheduler.
 */
package com.galrotro.android.sdk.network

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedApi
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi
import com.galrotro.android.sdk.model.Listing
import com.galrotro.android.sdk.model.PaymentMethod
import com.galrotro.android.sdk.model.PayoutMethod
import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.api.model.auth.AccessToken
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The ticketing API (paths relative to the SDK's base URL). */
interface SdkApi : CoreGalroTroApi, SupportInfoApi, EventTicketsApi, GooglePayPassesApi, PdfApi, MyTicketsBuzzfeedApi, WidgetsApi {
    /** Trades a sign-in's code for the user's token. */
    @FormUrlEncoded
    @POST("oauth/token")
    fun token(
        @Field("grant_type") grantType: String,
        @Field("code") code: String,
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectUri: String?
    ): Single<AccessToken>

    /**
     * The id fills the path segment, URL-encoded by Retrofit.
     */
    @GET("membership_cards/{id}")
    fun membershipCards(@Path("id") id: String): Single<MembershipCardsResponse>

    @GET("listings")
    fun listings(): Single<List<Listing>>

    /** Lists tickets for sale (event_id, price, ticket_ids); answers the listing made. */
    @POST("listings")
    fun createListing(@Body listing: Map<String, @JvmSuppressWildcards Any>): Single<Listing>

    /** Sends tickets (event_id, ticket_ids) to a recipient: they leave the user's tickets. */
    @POST("transfers")
    fun createTransfer(@Body transfer: Map<String, @JvmSuppressWildcards Any>): Completable

    /**
     * Returns an RxJava 1 Observable, so the RxJava 1 adapter serves it without the API scheduler.
     * Callers such as RxPayoutMethodStore choose the thread.
     */
    @GET("payout_methods")
    fun payoutMethods(): rx.Observable<List<PayoutMethod>>

    /**
     * Emits the list once or fails, like each Single here.
     */
    @GET("payment_methods")
    fun paymentMethods(): Single<List<PaymentMethod>>
}
