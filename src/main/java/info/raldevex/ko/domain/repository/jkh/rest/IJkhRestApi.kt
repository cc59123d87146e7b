package info.raldevex.ko.domain.repository.jkh.rest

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

import retrofit2.Response

/**
 * JKH REST API interface.
 * 
 * This interface provides access to JKH API endpoints.
 * 
 * Supports both coroutine-based (suspend functions) and RxJava Single approaches.
 */
interface IJkhRestApi {

    // ========== Coroutine-based API (preferred) ==========
    
    /**
     * Get access token for JKH API (coroutine-based).
     * 
     * @return JkhAccessToken object containing access token
     */
    suspend fun getAccessToken(): JkhAccessToken

    /**
     * Get JKH profile (coroutine-based).
     * 
     * @return ProfileJkh object containing profile information
     */
    suspend fun suspendGetJkhProfile(): ProfileJkh

    /**
     * Get JKH debt label/widget (coroutine-based).
     * 
     * @return JkhDebtLabel object containing debt information
     */
    suspend fun suspendGetJkhDebtLabel(): JkhDebtLabel

    /**
     * Get payment URL (coroutine-based).
     * 
     * @param addressId Address ID
     * @param paymentDTO Payment data
     * @return PayUrl object containing payment URL
     */
    suspend fun suspendGetPayUrl(addressId: Int, paymentDTO: PaymentDTO): PayUrl

    /**
     * Get unpayment data (coroutine-based).
     * 
     * @param addressId Address ID
     * @param automationCenterId Automation center ID
     * @return UnPaymentData object containing unpayment information
     */
    suspend fun suspendGetUnPaymentData(
        addressId: Int,
        automationCenterId: Int
    ): UnPaymentData

    /**
     * Load payment bindings (coroutine-based).
     * 
     * @return List of PayCardBind objects
     */
    suspend fun loadPayBinds(): List<PayCardBind>

    /**
     * Select payment binding (coroutine-based).
     * 
     * @param bindingId Binding ID
     * @return True if operation was successful
     */
    suspend fun selectPayBind(bindingId: Int): Boolean

    /**
     * Remove payment binding (coroutine-based).
     * 
     * @param bindingId Binding ID
     * @return True if operation was successful
     */
    suspend fun removePayBind(bindingId: Int): Boolean

    /**
     * Load unpayment accounts for E-Hybrid (SberBank) (coroutine-based).
     * 
     * @param addressId Address ID
     * @return SberUnPaymentAccounts object containing unpayment accounts
     */
    suspend fun loadUnPaymentAccountsEHybrid(addressId: Int): SberUnPaymentAccounts

    // ========== RxJava Single-based API ==========
    
    /**
     * Get JKH town list (RxJava Single-based).
     * 
     * @return Single containing list of JKH address entities
     */
    fun getJkhTownList(): Single<List<JkhAddressEntity>>

    /**
     * Get JKH street list (RxJava Single-based).
     * 
     * @param townId Town ID
     * @return Single containing list of JKH address entities
     */
    fun getJkhStreetList(townId: Int): Single<List<JkhAddressEntity>>

    /**
     * Get JKH house list (RxJava Single-based).
     * 
     * @param streetId Street ID
     * @return Single containing list of JKH address entities
     */
    fun getJkhHouseList(streetId: Int): Single<List<JkhAddressEntity>>

    /**
     * Load JKH counters (RxJava Single-based).
     * 
     * @param addressId Address ID
     * @return Single containing list of JKH counters
     */
    fun loadCounters(addressId: Int): Single<List<JkhCounter>>

    /**
     * Set counter name (RxJava Single-based).
     * 
     * @param counterId Counter ID
     * @param name Counter name
     * @return Single containing success status
     */
    fun setCounterName(counterId: Int, name: String): Single<Boolean>

    /**
     * Send counter values (RxJava Single-based).
     * 
     * @param addressId Address ID
     * @param data List of counter values
     * @return Single containing success status
     */
    fun sendCounterValues(addressId: Int, data: List<JkhCounter>): Single<Boolean>

    /**
     * Get unpayment data (RxJava Single-based).
     * 
     * @param addressId Address ID
     * @param automationCenterId Automation center ID
     * @return Single containing UnPaymentData
     */
    fun getUnPaymentData(addressId: Int, automationCenterId: Int): Single<UnPaymentData>

    /**
     * Get payment URL (RxJava Single-based).
     * 
     * @param idAddress Address ID
     * @param payRequest Payment data
     * @return Single containing PayUrl
     */
    fun getPayUrl(idAddress: Int, payRequest: PaymentDTO): Single<PayUrl>

    /**
     * Verify payment (RxJava Single-based).
     * 
     * @param idAddress Address ID
     * @param payRequest Payment data
     * @return Single containing PayVerify
     */
    fun verifyPay(idAddress: Int, payRequest: PaymentDTO): Single<PayVerify>

    /**
     * Check payment status (RxJava Single-based).
     * 
     * @param paymentID Payment ID
     * @return Single containing PayResult
     */
    fun checkPayment(paymentID: String): Single<PayResult>

    /**
     * Check Ural Sib payment status (RxJava Single-based).
     * 
     * @param paymentID Payment ID
     * @return Single containing PayResult
     */
    fun checkUralSibPayment(paymentID: String): Single<PayResult>

    /**
     * Connect JKH address (RxJava Single-based).
     * 
     * @param request Connect address request
     * @return Single containing JkhAddress
     */
    fun connectAddress(request: ConnectAddressRequest): Single<JkhAddress>

    /**
     * Confirm JKH address (RxJava Single-based).
     * 
     * @param idAddress Address ID
     * @param request Confirm address request
     * @return Single containing JkhAddress
     */
    fun confirmAddress(idAddress: Int, request: ConfirmAddressRequest): Single<JkhAddress>

    /**
     * Delete JKH address (RxJava Single-based).
     * 
     * @param idAddress Address ID
     * @return Single containing Response
     */
    fun deleteAddress(idAddress: Int): Single<Response<Void>>

    /**
     * Accept JKH terms (RxJava Single-based).
     * 
     * @return Single containing Response
     */
    fun acceptTerms(): Single<Response<Void>>

    /**
     * Send isHidden flag for JKH address (RxJava Single-based).
     * 
     * @param idAddress Address ID
     * @return Single containing Response
     */
    fun sendIsHiddenAddress(idAddress: Int): Single<Response<Void>>

    /**
     * Get JKH profile (deprecated, use suspendGetJkhProfile instead).
     * 
     * @return Single containing ProfileJkh
     * @deprecated Use suspendGetJkhProfile() for coroutine-based API
     */
    @Deprecated(
        message = "Use coroutine version instead"
    )
    /**
     * Deprecated, but the default warning level still lets callers compile. Both this and
     * suspendGetJkhProfile read the same GET v4/jkh/profile endpoint in JkhApiService, so
     * switching a caller changes only the calling style, not the data. The annotation has no
     * ReplaceWith, so the IDE offers no automatic rewrite; each caller must move into a coroutine
     * by hand and handle failures as thrown exceptions instead of error emissions.
     */
    fun getJkhProfile(): Single<ProfileJkh>

    /**
     * Get JKH debt label/widget (RxJava Single-based).
     * 
     * @return Single containing JkhDebtLabel
     */
    fun getJkhDebtLabel(): Single<JkhDebtLabel>

    /**
     * Accept JKH offer (RxJava Single-based).
     * 
     * @param request Accept offer request
     * @return Single containing Response
     */
    fun acceptOffer(request: AcceptOfferRequest): Single<Response<Void>>

    /**
     * Receive account details for a period (RxJava Single-based).
     * 
     * @param addressId Address ID
     * @param period Period
     * @param producerIds Producer IDs
     * @param idPaymentGroup Payment group ID
     * @return Single containing List of AccountDetail
     */
    fun receiveDetails(
        addressId: Int,
        period: String,
        producerIds: String,
        idPaymentGroup: String
    ): Single<List<AccountDetail>>

    /**
     * Receive payment history by date (RxJava Single-based).
     * 
     * @param addressId Address ID
     * @param startDt Start date
     * @param endDt End date
     * @return Single containing List of HistoryPayment
     */
    fun receiveHistoryPaymentsByDate(
        addressId: Int,
        startDt: String,
        endDt: String
    ): Single<List<HistoryPayment>>
}
