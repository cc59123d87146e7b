/*
 * Declares the Retrofit HTTP endpoints for the jkh backend, all with relative paths under v4/jkh/
 * that resolve against the configured base URL. Most calls return RxJava Singles, some are suspend
 * functions, and the profile, widget, unpaid-accounts and pay-URL endpoints appear in both forms
 * over the same path. Addresses are chosen in three steps: towns, then streets by townId, then
 * houses by streetId. Several parameter and return types differ from IJkhRestApi (raw
 * ResponseBody, JsonObject lists, Response wrappers), so that interface cannot delegate here
 * signature for signature.
 */
package info.raldevex.ko.domain.repository.jkh.rest

import com.google.gson.JsonObject

import info.raldevex.ko.data.model.hybrid.PayCardBind
import info.raldevex.ko.data.model.hybrid.SberUnPaymentAccounts
import info.raldevex.ko.data.model.rest.jkh.AcceptOfferRequest
import info.raldevex.ko.data.model.rest.jkh.AccountDetail
import info.raldevex.ko.data.model.rest.jkh.ConfirmAddressRequest
import info.raldevex.ko.data.model.rest.jkh.ConnectAddressRequest
import info.raldevex.ko.data.model.rest.jkh.HistoryPayment
import info.raldevex.ko.data.model.rest.jkh.JkhAccessToken
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhAddressEntity
import info.raldevex.ko.data.model.rest.jkh.JkhCounter
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel
import info.raldevex.ko.data.model.rest.jkh.PayResult
import info.raldevex.ko.data.model.rest.jkh.PayUrl
import info.raldevex.ko.data.model.rest.jkh.PayVerify
import info.raldevex.ko.data.model.rest.jkh.PaymentDTO
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh
import info.raldevex.ko.data.model.rest.jkh.UnPaymentData

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface JkhApiService {

    /**
     * First of the three address lookups; it takes no parameters, while the next two steps are
     * keyed by townId and streetId.
     */
    @GET("v4/jkh/address/towns")
    fun getJkhTownList(): Single<List<JkhAddressEntity>>

    @GET("v4/jkh/address/streets/{townId}")
    fun getJkhStreetList(
        @Path("townId") townId: Int
    ): Single<List<JkhAddressEntity>>

    @GET("v4/jkh/address/houses/{streetId}")
    fun getJkhHouseList(
        @Path("streetId") streetId: Int
    ): Single<List<JkhAddressEntity>>

    @GET("v4/jkh/meters/{addressId}")
    fun loadCounters(
        @Path("addressId") addressId: Int
    ): Single<List<JkhCounter>>

    /**
     * The string map is serialized as a JSON object body, and the reply comes back as an unparsed
     * ResponseBody, whereas IJkhRestApi.setCounterName yields a Boolean.
     */
    @PUT("v4/jkh/meters/history/{id}")
    fun setCounterName(
        @Path("id") counterId: Int,
        @Body data: Map<String, String>
    ): Single<ResponseBody>

    /**
     * Takes prebuilt JsonObjects rather than the JkhCounter list that
     * IJkhRestApi.sendCounterValues accepts, so counters must be converted before this call.
     */
    @POST("v4/jkh/meters/value/{addressId}")
    fun sendCounterValues(
        @Path("addressId") addressId: Int,
        @Body data: List<JsonObject>
    ): Single<ResponseBody>

    /**
     * The automation center is sent as a query parameter, so addressId 12 with center 3 requests
     * unpaymentaccounts/12?id_automation_center=3.
     */
    @GET("v4/jkh/unpaymentaccounts/{addressId}")
    fun getUnPaymentData(
        @Path("addressId") addressId: Int,
        @Query("id_automation_center") automationCenterId: Int
    ): Single<UnPaymentData>

    /**
     * Same request as getUnPaymentData in suspend form; with no Response wrapper, Retrofit throws
     * HttpException on a non-2xx status.
     */
    @GET("v4/jkh/unpaymentaccounts/{addressId}")
    suspend fun suspendGetUnPaymentData(
        @Path("addressId") addressId: Int,
        @Query("id_automation_center") automationCenterId: Int
    ): UnPaymentData

    @GET("v4/jkh/unpaymentaccounts/egibrid/{addressId}")
    suspend fun loadUnPaymentAccountsEHybrid(
        @Path("addressId") addressId: Int
    ): SberUnPaymentAccounts

    /**
     * Shares its path with getHistoryPayments, and only the HTTP method (POST here, GET there)
     * tells the two endpoints apart.
     */
    @POST("v4/jkh/pay/{addressId}")
    fun getPayUrl(
        @Path("addressId") idAddress: Int,
        @Body payRequest: PaymentDTO
    ):Single<PayUrl>

    @POST("v4/jkh/pay/{addressId}")
    suspend fun suspendGetPayUrl(
        @Path("addressId") addressId: Int,
        @Body paymentDTO: PaymentDTO
    ): PayUrl

    @POST("v4/jkh/pay/mobile/{addressId}")
    fun verifyPay(
        @Path("addressId") idAddress: Int,
        @Body payRequest: PaymentDTO
    ):Single<PayVerify>

    /**
     * Retrofit URL-encodes the pay_code path value by default, so reserved characters in paymentID
     * are escaped, not treated as extra path segments.
     */
    @GET("v4/jkh/pay/status/{pay_code}")
    fun checkPayment(@Path("pay_code") paymentID: String):Single<PayResult>

    @GET("v4/jkh/pay/uralsib/status/{pay_code}")
    fun checkUralSibPayment(@Path("pay_code") paymentID: String):Single<PayResult>

    @POST("v4/jkh/address")
    fun connectAddress(@Body request: ConnectAddressRequest): Single<JkhAddress>

    @POST("v4/jkh/address/confirm/{addressId}")
     fun confirmAddress(@Path("addressId") idAddress: Int,
                      @Body request: ConfirmAddressRequest): Single<JkhAddress>

    /**
     * With Response<Void>, a non-2xx status does not fail the Single, so callers must check
     * isSuccessful themselves.
     */
    @DELETE("v4/jkh/address/{addressId}")
    fun deleteAddress(@Path("addressId") idAddress: Int): Single<Response<Void>>

    @POST("v4/jkh/accept")
    fun acceptTerms(): Single<Response<Void>>

    @PUT("v4/jkh/address/{addressId}/switchHidden")
    fun sendIsHiddenAddress(@Path("addressId") idAddress: Int): Single<Response<Void>>

    @GET("v4/jkh/profile")
    fun getJkhProfile(): Single<ProfileJkh>

    @GET("v4/jkh/profile")
    suspend fun suspendGetJkhProfile(): ProfileJkh

    @GET("v4/jkh/unpaymentaccounts/widget")
    fun getJkhDebtLabel(): Single<JkhDebtLabel>

    @GET("v4/jkh/unpaymentaccounts/widget")
    suspend fun suspendGetJkhDebtLabel(): JkhDebtLabel

    @GET("v4/jkh/access_token")
    suspend fun getAccessToken(): JkhAccessToken

    @GET("v4/jkh/autopay/bindings")
    suspend fun loadPayBinds(): List<PayCardBind>

    /**
     * Returns the full Response so the status code can be read, while IJkhRestApi.selectPayBind
     * exposes only a Boolean.
     */
    @PUT("v4/jkh/autopay/status/{bindingId}")
    suspend fun selectPayBind(@Path("bindingId") bindingId: Int): Response<ResponseBody>

    /**
     * Response<Unit> keeps the status code and discards any reply body.
     */
    @DELETE("v4/jkh/autopay/binding/{bindingId}")
    suspend fun removePayBind(@Path("bindingId") bindingId: Int): Response<Unit>

    @PUT("v4/jkh/offer")
    fun acceptOffer(@Body request: AcceptOfferRequest): Single<Response<Void>>

    /**
     * Called receiveDetails in IJkhRestApi; period, producer ids and payment group are sent
     * unchanged as query strings.
     */
    @GET("v4/jkh/unpaymentaccounts/detail/{addressId}")
    fun getDetail(@Path("addressId") idAddress: Int,
                  @Query("period") period: String,
                  @Query("id_producer_accounts") producers: String,
                  @Query("id_payment_group") idPaymentGroup: String
    ): Single<List<AccountDetail>>

    /**
     * GET on the same path that getPayUrl POSTs to; the dates are sent verbatim as start_dt and
     * end_dt.
     */
    @GET("v4/jkh/pay/{addressId}")
    fun getHistoryPayments(@Path("addressId") idAddress: Int,
                           @Query("start_dt") startDate: String,
                           @Query("end_dt") endDate: String
    ): Single<List<HistoryPayment>>

}
