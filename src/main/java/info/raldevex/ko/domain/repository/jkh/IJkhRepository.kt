/*
 * Contract for the Jkh features, offered in two styles. Callback methods deliver their result
 * through a SubRX observer and return nothing. Suspend functions return the result directly.
 * Several callback methods are deprecated in favour of suspend counterparts, such as getJkhProfile
 * and suspendGetJkhProfile, so new callers should prefer the suspend form.
 */
package info.raldevex.ko.domain.repository.jkh

import info.raldevex.ko.data.model.hybrid.PayCardBind
import info.raldevex.ko.data.model.hybrid.SberUnPaymentAccounts
import info.raldevex.ko.data.model.rest.jkh.AcceptOfferRequest
import info.raldevex.ko.data.model.rest.jkh.ConfirmAddressRequest
import info.raldevex.ko.data.model.rest.jkh.ConnectAddressRequest
import info.raldevex.ko.data.model.rest.jkh.HistoryPayment
import info.raldevex.ko.data.model.rest.jkh.JkhAccessToken
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhAddressEntity
import info.raldevex.ko.data.model.rest.jkh.JkhCounter
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel
import info.raldevex.ko.data.model.rest.jkh.JkhDetailItem
import info.raldevex.ko.data.model.rest.jkh.PayResult
import info.raldevex.ko.data.model.rest.jkh.PayUrl
import info.raldevex.ko.data.model.rest.jkh.PayVerify
import info.raldevex.ko.data.model.rest.jkh.PaymentDTO
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.data.model.rest.jkh.UnPaymentData
import java.util.Date
import soft.eac.appmvptemplate.common.rx.SubRX

interface IJkhRepository {
    @Deprecated("Use coroutine version instead")
    fun getJkhProfile(observer: SubRX<ProfileJkh>, needUpdate: Boolean = false)
    /**
     * needUpdate defaults to false, so callers must pass true explicitly to ask for a refresh.
     */
    fun loadCounters(observer: SubRX<List<JkhCounter>>, address: JkhAddress, needUpdate: Boolean = false)
    /**
     * entityId defaults to 0, so leaving it out sends zero together with typeEntityAddress.
     */
    fun getJkhEntityList(observer: SubRX<List<JkhAddressEntity>>, typeEntityAddress: Int, entityId: Int = 0)
    fun confirmAddress(observer: SubRX<JkhAddress>, idAddress: Int, request: ConfirmAddressRequest)
    fun acceptOffer(observer: SubRX<Boolean>, request: AcceptOfferRequest)
    fun connectAddress(observer: SubRX<JkhAddress>, request : ConnectAddressRequest)
    fun deleteAddress(observer: SubRX<Boolean>, idAddress: Int)
    @Deprecated("Use coroutine version instead")
    fun getPayUrl(observer: SubRX<PayUrl>, addressId: Int, payRequest: PaymentDTO)
    @Deprecated("Use coroutine version instead")
    fun getUnPaymentData(observer: SubRX<UnPaymentData>, addressId: Int, automationCenterId: Int, needUpdate: Boolean = false)
    fun getJkhDebtLabel(observer: SubRX<JkhDebtLabel>)
    fun checkPayment(observer: SubRX<PayResult>, paymentID: String)
    /**
     * Takes the same payment id string as checkPayment and also reports a PayResult, but it is a
     * separate method that implementations must provide.
     */
    fun checkUralSibPayment(observer: SubRX<PayResult>, paymentID: String)
    fun sendCounterValues(observer: SubRX<Boolean>, addressId: Int, data: List<JkhCounter>)
    fun setCounterName(observer: SubRX<Boolean>, counterId: Int, name: String)
    fun sendIsHiddenAddress(observer: SubRX<Boolean>, addressId: Int)
    fun verifyPay(observer: SubRX<PayVerify>, addressId: Int, paymentDTO: PaymentDTO)
    fun acceptTerms(observer: SubRX<Boolean>)
    /**
     * The only suspend method declared among the callback-style methods; it returns the token
     * directly.
     */
    suspend fun getAccessToken(): JkhAccessToken

    /**
     * Takes an explicit start and end Date; no default range is declared.
     */
    fun receiveHistoryPaymentsByDate(
            observer: SubRX<List<HistoryPayment>>,
            addressId:Int,
            startDt: Date,
            endDt: Date
    )

    fun receiveServices(
            observer: SubRX<List<JkhDetailItem>>,
            addressId: Int,
            unpaymentAccount: UnPaymentAccount
    )


    //HYBRID EHYBRID
    suspend fun suspendGetJkhProfile(needUpdate: Boolean = false): ProfileJkh
    /**
     * Shares its name with the deprecated callback version, and the two are told apart by their
     * parameter lists, so passing an observer picks the callback form.
     */
    suspend fun getUnPaymentData(address: JkhAddress): UnPaymentData
    suspend fun loadUnPaymentAccountsEHybrid(jkhAddress: JkhAddress): SberUnPaymentAccounts
    suspend fun selectPayBind(bindingId: Int): Boolean
    /**
     * Takes the same addressId and PaymentDTO as the deprecated getPayUrl, but returns the PayUrl
     * instead of sending it to an observer.
     */
    suspend fun suspendGetPayUrl(addressId: Int, paymentDTO: PaymentDTO): PayUrl
    suspend fun removePayBind(bindingId: Int): Boolean
    suspend fun loadPayBinds(): List<PayCardBind>
    suspend fun suspendGetJkhDebtLabel(): JkhDebtLabel
}
