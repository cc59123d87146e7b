/*
 * Adapts a REST client to IJkhRestApi by forwarding each call to the service returned by getApi().
 * Many methods pass requests and results through unchanged, and several offer both an Rx Single
 * form and a suspend form. A few methods reshape data instead. selectPayBind reads a flag from the
 * raw JSON body, and removePayBind reduces the response to its success status. setCounterName and
 * sendCounterValues build request bodies and turn any successful response into true.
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

import org.json.JSONObject

import retrofit2.Response

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

/**
 * Takes an IRestClient and hands it to ABaseRestApi. Every method here reaches the network only
 * through getApi().
 */
class JkhRestApi : ABaseRestApi<JkhApiService>, IJkhRestApi {

    constructor(client: IRestClient) : super(client)

    override fun getJkhProfile(): Single<ProfileJkh> {
        return getApi().getJkhProfile()
    }

    /**
     * Coroutine counterpart of getJkhProfile. Failures surface as thrown exceptions rather than as
     * an errored Single.
     */
    override suspend fun suspendGetJkhProfile(): ProfileJkh {
        return getApi().suspendGetJkhProfile()
    }

    override suspend fun getAccessToken(): JkhAccessToken {
        return getApi().getAccessToken()
    }

    override fun getJkhTownList(): Single<List<JkhAddressEntity>> {
        return getApi().getJkhTownList()
    }

    override fun getJkhStreetList(townId :Int): Single<List<JkhAddressEntity>> {
        return getApi().getJkhStreetList(townId)
    }

    override fun getJkhHouseList(streetId :Int): Single<List<JkhAddressEntity>> {
        return getApi().getJkhHouseList(streetId)
    }

    override fun connectAddress(request: ConnectAddressRequest): Single<JkhAddress> {
        return getApi().connectAddress(request)
    }

    override fun confirmAddress(idAddress: Int, request: ConfirmAddressRequest): Single<JkhAddress> {
        return getApi().confirmAddress(idAddress, request)
    }

    /**
     * Returns the raw Response, so a non-2xx status still arrives as a successful emission.
     * Callers must check isSuccessful themselves, and the same applies to acceptOffer, acceptTerms
     * and sendIsHiddenAddress.
     */
    override fun deleteAddress(idAddress: Int): Single<Response<Void>> {
        return getApi().deleteAddress(idAddress)
    }

    override fun acceptOffer(request: AcceptOfferRequest): Single<Response<Void>> {
        return getApi().acceptOffer(request)
    }

    override fun acceptTerms(): Single<Response<Void>> {
        return getApi().acceptTerms()
    }

    override fun getUnPaymentData(addressId: Int, automationCenterId: Int): Single<UnPaymentData> {
        return getApi().getUnPaymentData(addressId, automationCenterId)
    }

    override suspend fun suspendGetUnPaymentData(addressId: Int, automationCenterId: Int): UnPaymentData {
        return getApi().suspendGetUnPaymentData(addressId, automationCenterId)
    }

    override suspend fun loadPayBinds(): List<PayCardBind> {
        return getApi().loadPayBinds()
    }

    /**
     * The result is true only for a successful HTTP status whose body parses to an object with
     * is_result equal to 1. A failed status, a null body, a missing field (optInt yields 0) or any
     * other value gives false. For example, {"is_result":1} gives true, while {"is_result":0} and
     * {} give false. A body that is not valid JSON makes the JSONObject constructor throw, and the
     * exception propagates to the caller.
     */
    override suspend fun selectPayBind(bindingId: Int): Boolean {
        val response = getApi().selectPayBind(bindingId)
        // The body is read only after this check, so an error body is never parsed as a result.
        if (!response.isSuccessful) return false

        // The server reports the selection outcome in the "is_result" field
        return JSONObject(response.body()?.string() ?: return false).optInt("is_result") == 1
    }

    /**
     * Only the HTTP status is used. The response body is ignored.
     */
    override suspend fun removePayBind(bindingId: Int): Boolean {
        return getApi().removePayBind(bindingId).isSuccessful
    }

    override fun getPayUrl(idAddress: Int, payRequest: PaymentDTO): Single<PayUrl> {
        return getApi().getPayUrl(idAddress, payRequest)
    }

    override suspend fun suspendGetPayUrl(addressId: Int, paymentDTO: PaymentDTO): PayUrl {
        return getApi().suspendGetPayUrl(addressId, paymentDTO)
    }

    override suspend fun loadUnPaymentAccountsEHybrid(addressId: Int): SberUnPaymentAccounts {
        return getApi().loadUnPaymentAccountsEHybrid(addressId)
    }

    override fun verifyPay(addressId: Int, paymentDTO: PaymentDTO): Single<PayVerify> {
        return getApi().verifyPay(addressId, paymentDTO)
    }

    /**
     * The paymentID is forwarded as given, and so is the one in checkUralSibPayment; both share
     * the PayResult shape.
     */
    override fun checkPayment(paymentID: String): Single<PayResult> {
        return getApi().checkPayment(paymentID)
    }

    override fun checkUralSibPayment(paymentID: String): Single<PayResult> {
        return getApi().checkUralSibPayment(paymentID)
    }

    override fun loadCounters(addressId: Int): Single<List<JkhCounter>> {
        return getApi().loadCounters(addressId)
    }

    /**
     * The new name is sent as a single-entry map under the key "meterName". The response body is
     * discarded, so the Single emits true on success and signals failure only as an error, never
     * as false.
     */
    override fun setCounterName(counterId: Int, name: String): Single<Boolean> {
        val data = mutableMapOf("meterName" to name)
        return getApi().setCounterName(counterId, data)
                .map { true }
    }

    /**
     * Each counter becomes one JSON object with id_meter, value_position and value, in the order
     * of the input list. Two counters produce a two-element array, and an empty list sends an
     * empty array. As with setCounterName, success maps to true and failure arrives as an error.
     */
    override fun sendCounterValues(addressId: Int, data: List<JkhCounter>): Single<Boolean> {
        val list = arrayListOf<JsonObject>()
        data.forEach {
            list.add(JsonObject().apply {
                addProperty("id_meter", it.idMeter)
                addProperty("value_position", it.position())
                addProperty("value", it.newValue)
            })
        }
        return getApi().sendCounterValues(addressId, list)
                .map { true }
    }

    /**
     * Forwards to getDetail on the service. period, producerIds and idPaymentGroup are passed
     * through as strings without checking their format.
     */
    override fun receiveDetails(addressId :Int,period:String,producerIds:String,idPaymentGroup:String): Single<List<AccountDetail>> {
        return getApi().getDetail(addressId,period,producerIds,idPaymentGroup)
    }

    /**
     * Forwards to getHistoryPayments. startDt and endDt go out unchanged, so their format and
     * order must already match what the server expects.
     */
    override fun receiveHistoryPaymentsByDate(addressId :Int,startDt:String,endDt:String): Single<List<HistoryPayment>> {
        return getApi().getHistoryPayments(addressId,startDt,endDt)
    }

    override fun getJkhDebtLabel(): Single<JkhDebtLabel> {
        return getApi().getJkhDebtLabel()
    }

    override suspend fun suspendGetJkhDebtLabel(): JkhDebtLabel {
        return getApi().suspendGetJkhDebtLabel()
    }

    override fun sendIsHiddenAddress(addressId: Int): Single<Response<Void>> {
        return getApi().sendIsHiddenAddress(addressId)
    }
}
