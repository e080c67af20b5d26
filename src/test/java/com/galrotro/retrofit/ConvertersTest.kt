/*
 * Builds a Retrofit client whose OkHttp interceptor records each request's URL and body, and
 * answers every call itself with the same seat written in loose JSON, with unquoted keys and
 * single quotes. EnumConverterFactory and GalroTroConverter are both registered, and Retrofit asks
 * factories in the order they were added. The tests show that only the @Lenient method parses that
 * reply and the plain one fails. Request bodies go out as strict JSON, and enum query values use
 * their @SerializedName, falling back to the constant's name.
 */
package com.galrotro.retrofit

import com.galrotro.android.gson.Lenient
import com.google.gson.annotations.SerializedName
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class ConvertersTest {

    data class Seat(val row: String?, val number: Int)

    /**
     * PRICE overrides toString to return "price", yet its query value is expected as "price_asc",
     * so the converter must not use toString. NEWEST has no annotation and goes out as "NEWEST".
     */
    enum class Sort {
        @SerializedName("price_asc") PRICE { override fun toString() = "price" },
        @SerializedName("score") DEAL_SCORE,
        NEWEST,
    }

    interface SeatsApi {
        @GET("seat") fun seat(): Call<Seat>
        @Lenient @GET("seat") fun lenientSeat(): Call<Seat>
        @POST("seat") fun save(@Body seat: Seat): Call<ResponseBody>
        @GET("seats") fun seats(@Query("sort") a: Sort, @Query("then") b: Sort, @Query("last") c: Sort): Call<ResponseBody>
    }

    private val requests = mutableListOf<String>()

    /** Answers every request with a seat written loosely, as some endpoints do. */
    private val api = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Writes the request body into an okio Buffer to record it after a space. A GET has no
            // body, so only its URL is recorded.
            requests += request.url.toString() + (request.body?.let { " " + Buffer().also(it::writeTo).readUtf8() } ?: "")
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{row: 'C', number: 12}".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(EnumConverterFactory())
        .addConverterFactory(GalroTroConverter())
        .build()
        .create(SeatsApi::class.java)

    @Test
    fun onlyLenientMethodsAcceptLooseJson() {
        assertEquals(Seat("C", 12), api.lenientSeat().execute().body())
        // runCatching keeps the failure, and the assertion message shows the exception if there is
        // none.
        val strict = runCatching { api.seat().execute() }
        assertTrue(strict.exceptionOrNull().toString(), strict.isFailure)
        api.save(Seat("D", 3)).execute()
        // The POST body is recorded with quoted keys, showing that output is strict even though
        // the client reads loosely.
        assertEquals("http://localhost/seat {\"row\":\"D\",\"number\":3}", requests.last())
    }

    @Test
    fun enumQueriesUseTheirSerializedNames() {
        api.seats(Sort.PRICE, Sort.DEAL_SCORE, Sort.NEWEST).execute()
        // The parameters keep their declaration order, and each uses its own enum mapping.
        assertEquals("http://localhost/seats?sort=price_asc&then=score&last=NEWEST", requests.last())
    }
}
