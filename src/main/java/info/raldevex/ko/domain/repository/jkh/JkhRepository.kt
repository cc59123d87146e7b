/*
 * Wraps the JKH REST API for the rest of the app in two styles: callback calls that hand an RxJava
 * Single to `standardIO` with a `SubRX` observer, and suspend calls run on `Dispatchers.IO`. The
 * profile, the un-payment data per address id and the counters per address id are cached in
 * memory. While a request for one of these is in flight, later callers are queued in an observer
 * list, and every queued observer gets the single result. A successful payment verification drops
 * that address's un-payment data, and a successful counter submission drops its counters, so the
 * next read goes back to the server.
 */
package info.raldevex.ko.domain.repository.jkh

import info.raldevex.ko.data.model.rest.jkh.AcceptOfferRequest
import info.raldevex.ko.data.model.rest.jkh.ConfirmAddressRequest
import info.raldevex.ko.data.model.rest.jkh.ConnectAddressRequest
import info.raldevex.ko.data.model.rest.jkh.HistoryPayment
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
import info.raldevex.ko.data.model.rest.jkh.map2DetailItem
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.jkh.rest.IJkhRestApi
import info.raldevex.ko.utils.Utils
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class JkhRepository constructor(private val rest: IJkhRestApi) : BaseRepository(), IJkhRepository {

    // profile jkh
    private var jkhProfile: ProfileJkh? = null
    /**
     * Serves both as the queue of callers waiting for the profile and as the lock guarding
     * `jkhProfile` and this list.
     */
    private val profileObservers = mutableListOf<SubRX<ProfileJkh>>()
    /**
     * Set and checked only inside the `profileObservers` lock, so only the first caller while
     * nothing is pending issues a request. It is cleared in the callback before the lock is taken
     * again.
     */
    private val isActiveGetJkhProfile = AtomicBoolean()

    override fun getJkhProfile(observer: SubRX<ProfileJkh>, needUpdate: Boolean) {
        synchronized(profileObservers) {
            // проверим, полученный ранее профиль или нет
            val profile = jkhProfile
            // With `needUpdate` true a cached profile is ignored and the caller joins the queue
            // for a fresh one.
            if (profile != null && !needUpdate) {
                observer.onComplete(profile)
                return
            }

            // если запрос не активен, то запрашиваем профиль
            profileObservers.add(observer)
            // The observer was queued before this check, so a caller arriving while a request is
            // pending still receives that request's result.
            if (!isActiveGetJkhProfile.get()) {
                isActiveGetJkhProfile.set(true)
                rest.getJkhProfile().standardIO(SubRX { value, error ->
                    isActiveGetJkhProfile.set(false)
                    synchronized(profileObservers) {
                        // A value replaces the cache and goes to every queued observer, and an
                        // error goes to all of them. The list is cleared either way, so the next
                        // call starts a new request.
                        if (value != null) {
                            jkhProfile = value
                            profileObservers.forEach { rx -> rx.onComplete(value) }
                        }
                        if (error != null) profileObservers.forEach { rx -> rx.onError(error) }
                        profileObservers.clear()
                    }
                })
            }
        }
    }

    /**
     * Serialises suspend callers only; the callback path above uses the `profileObservers` lock
     * instead. A second concurrent suspend caller waits here and then finds the profile cached by
     * the first one.
     */
    private val mutex = Mutex()
    override suspend fun suspendGetJkhProfile(needUpdate: Boolean): ProfileJkh =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // `needUpdate` true forces a network call, and its result overwrites the shared
                // cache.
                val profile = if (needUpdate) null else jkhProfile
                return@withLock profile ?: rest.suspendGetJkhProfile().also { jkhProfile = it }
            }
        }

    // accessToken
    override suspend fun getAccessToken() = withContext(Dispatchers.IO) {
        rest.getAccessToken()
    }

    // список адресов
    override fun getJkhEntityList(
        observer: SubRX<List<JkhAddressEntity>>,
        typeEntityAddress: Int,
        entityId: Int,
    ) {
        // Type 1 loads towns and ignores `entityId`; type 2 loads streets of `entityId`; type 3
        // loads houses of `entityId`. For any other type no request is made.
        val load: Single<List<JkhAddressEntity>>? = when (typeEntityAddress) {
            1 -> rest.getJkhTownList()
            2 -> rest.getJkhStreetList(entityId)
            3 -> rest.getJkhHouseList(entityId)
            else -> null
        }
        if (load != null) {
            load.standardIO(observer)
        }
    }

    // connect address
    override fun connectAddress(observer: SubRX<JkhAddress>, request: ConnectAddressRequest) {
        rest.connectAddress(request).standardIO(observer)
    }

    // confirm address
    override fun confirmAddress(
        observer: SubRX<JkhAddress>,
        idAddress: Int,
        request: ConfirmAddressRequest,
    ) {
        rest.confirmAddress(idAddress, request).standardIO(observer)
    }

    // delete address
    override fun deleteAddress(observer: SubRX<Boolean>, idAddress: Int) {
        // The observer receives the response's `isSuccessful` flag rather than a body.
        val load: Single<Boolean> = rest.deleteAddress(idAddress).map { it.isSuccessful }
        load.standardIO(observer)
    }

    // accept offer
    override fun acceptOffer(observer: SubRX<Boolean>, request: AcceptOfferRequest) {
        val load: Single<Boolean> = rest.acceptOffer(request).map {it.isSuccessful}
        load.standardIO(observer)
    }

    // accept terms
    override fun acceptTerms(observer: SubRX<Boolean>) {
        val load: Single<Boolean> = rest.acceptTerms().map { it.isSuccessful }
        load.standardIO(observer)
    }

    // UnPaymenData (информация по квартире)
    private var unPaymentData = mutableMapOf<Int, UnPaymentData>()
    /**
     * Map entries stay after completion; an empty list for an address means no request is pending
     * for it.
     */
    private val unPaymentDataObservers = mutableMapOf<Int, MutableList<SubRX<UnPaymentData>>>()

    override fun getUnPaymentData(
        observer: SubRX<UnPaymentData>,
        addressId: Int,
        automationCenterId: Int,
        needUpdate: Boolean,
    ) {
        synchronized(unPaymentDataObservers) {
            // проверим, полученные ранее данные или нет
            val unPayment = unPaymentData[addressId]
            if (unPayment != null && !needUpdate) {
                observer.onComplete(unPayment)
                return
            }
            // если запрос не активен, то запрашиваем данные
            unPaymentDataObservers.getOrPut(addressId, { mutableListOf<SubRX<UnPaymentData>>() })
                .run {
                    add(observer)
                    // A size of 1 means this observer is the first since the last completion.
                    // Example: A calls, the size is 1 and a request starts; B calls before the
                    // reply, the size is 2 and B only waits; the reply reaches A and B and clears
                    // the list; a later caller C sees size 1 again and starts a new request.
                    if (size == 1) {
                        rest.getUnPaymentData(addressId, automationCenterId).standardIO(
                            SubRX { value, error ->
                                synchronized(unPaymentDataObservers) {
                                    // Returns without notifying anyone if no queue exists for this
                                    // address.
                                    val observers = unPaymentDataObservers[addressId] ?: return@SubRX
                                    if (value != null) {
                                        unPaymentData[addressId] = value
                                        observers.forEach { rx -> rx.onComplete(value) }
                                    }
                                    if (error != null) observers.forEach { rx -> rx.onError(error) }
                                    observers.clear()
                                }
                            }
                        )
                    }
                }
        }
    }

    /**
     * Goes straight to the server and neither reads nor fills the per-address cache.
     */
    override suspend fun getUnPaymentData(address: JkhAddress) = withContext(Dispatchers.IO) {
        rest.suspendGetUnPaymentData(address.addressId, address.automationCenterId)
    }

    // pay binds
    override suspend fun loadPayBinds() = withContext(Dispatchers.IO) {
        rest.loadPayBinds()
    }

    override suspend fun selectPayBind(bindingId: Int) = withContext(Dispatchers.IO) {
        rest.selectPayBind(bindingId)
    }

    override suspend fun removePayBind(bindingId: Int) = withContext(Dispatchers.IO) {
        rest.removePayBind(bindingId)
    }

    // неоплаченные счета EHybrid
    override suspend fun loadUnPaymentAccountsEHybrid(jkhAddress: JkhAddress) = withContext(Dispatchers.IO) {
        rest.loadUnPaymentAccountsEHybrid(jkhAddress.addressId)
    }

    // pay Url
    override fun getPayUrl(
        observer: SubRX<PayUrl>,
        addressId: Int,
        payRequest: PaymentDTO,
    ) {
        rest.getPayUrl(addressId, payRequest).standardIO(observer)
    }

    override suspend fun suspendGetPayUrl(addressId: Int, paymentDTO: PaymentDTO) = withContext(Dispatchers.IO) {
        rest.suspendGetPayUrl(addressId, paymentDTO)
    }

    // verify pay
    override fun verifyPay(
        observer: SubRX<PayVerify>,
        addressId: Int,
        paymentDTO: PaymentDTO,
    ) {
        // `doOnSuccess` runs before the observer is notified. A read the observer starts therefore
        // already misses the cache. The removal uses the same lock as `getUnPaymentData`.
        val verify = rest.verifyPay(addressId, paymentDTO)
            .doOnSuccess { v ->
                if (v.isSuccess) {
                    synchronized(this.unPaymentDataObservers){
                        this.unPaymentData.remove(addressId)
                    }
                }
            }
        verify.standardIO(observer)
    }

    // check pay
    override fun checkPayment(observer: SubRX<PayResult>, paymentID: String) {
        // Passed through without caching; the same holds for the UralSib check below.
        rest.checkPayment(paymentID).standardIO(observer)
    }

    // check UralSib pay
    override fun checkUralSibPayment(observer: SubRX<PayResult>, paymentID: String) {
        rest.checkUralSibPayment(paymentID).standardIO(observer)
    }

    // загрузка показаний счетчиков
    private var counters = mutableMapOf<Int, List<JkhCounter>>()
    /**
     * Per-address queue of callers waiting for counters, and the lock for `counters`. It follows
     * the same first-caller-requests rule as the un-payment queue.
     */
    private val countersObservers = mutableMapOf<Int, MutableList<SubRX<List<JkhCounter>>>>()

    override fun loadCounters(
        observer: SubRX<List<JkhCounter>>,
        address: JkhAddress,
        needUpdate: Boolean,
    ) {
        synchronized(countersObservers) {
            // проверим, полученные ранее значения или нет
            val addressId: Int = address.addressId
            val jkhCounter = counters[addressId]
            if (jkhCounter != null && !needUpdate) {
                observer.onComplete(jkhCounter)
                return
            }
            // если запрос не активен, то запрашиваем данные
            countersObservers.getOrPut(addressId, { mutableListOf<SubRX<List<JkhCounter>>>() })
                .run {
                    add(observer)
                    if (size == 1) {
                        rest.loadCounters(addressId).standardIO(SubRX { value, error ->
                            synchronized(countersObservers) {
                                val observers = countersObservers[addressId] ?: return@SubRX
                                if (value != null) {
                                    // Every counter gets the `JkhAddress` of the caller whose call
                                    // started the request. Later callers for the same address id
                                    // share these same objects.
                                    value.forEach { it.address = address }
                                    counters[addressId] = value
                                    observers.forEach { rx -> rx.onComplete(value) }
                                }
                                if (error != null) observers.forEach { rx -> rx.onError(error) }
                                observers.clear()
                            }
                        })
                    }
                }
        }
    }

    // установка имени счетчика
    override fun setCounterName(observer: SubRX<Boolean>, counterId: Int, name: String) {
        rest.setCounterName(counterId, name).standardIO(observer)
    }

    // отправка показаний счетчиков
    override fun sendCounterValues(
        observer: SubRX<Boolean>,
        addressId: Int,
        data: List<JkhCounter>,
    ) {
        // The cache is dropped whenever the call succeeds, even when the returned Boolean is
        // false.
        val send: Single<Boolean> = rest.sendCounterValues(addressId, data)
            .doOnSuccess {
                synchronized(this.countersObservers) {
                    this.counters.remove(addressId)
                }
            }
        send.standardIO(observer)
    }

    // загрузка деталей счета
    override fun receiveServices(
        observer: SubRX<List<JkhDetailItem>>,
        addressId: Int,
        unpaymentAccount: UnPaymentAccount,
    ) {
        val date = unpaymentAccount.period()
        // Only the first producer is read, so `producers` must be non-empty or `get(0)` throws. If
        // its `id_payment_group` is null the method returns without a request and without calling
        // the observer.
        val producerAccountId = unpaymentAccount.producers.get(0).id_producer_account.toString()
        // nullable id_payment_group
        val idPaymentGroup = unpaymentAccount.producers.get(0).id_payment_group ?: return
        // запрос
        val load: Single<List<JkhDetailItem>> = rest
            .receiveDetails(
                addressId,
                Utils.sFormatPeriod.format(date),
                producerAccountId,
                idPaymentGroup
            ).map { it.map2DetailItem() }

        load.standardIO(observer)
    }

    // загрузка истории платежей за период
    override fun receiveHistoryPaymentsByDate(
        observer: SubRX<List<HistoryPayment>>,
        addressId: Int,
        startDt: Date,
        endDt: Date,
    ) {
        // Both bounds are formatted with the same `sFormatPeriod` pattern as the details request
        // above.
        rest.receiveHistoryPaymentsByDate(addressId,
            Utils.sFormatPeriod.format(startDt),
            Utils.sFormatPeriod.format(endDt)).standardIO(observer)
    }

    // получение данных о долге по ЖКХ
    override fun getJkhDebtLabel(observer: SubRX<JkhDebtLabel>) {
        rest.getJkhDebtLabel().standardIO(observer)
    }

    /**
     * Like the callback version above, this is not cached.
     */
    override suspend fun suspendGetJkhDebtLabel(): JkhDebtLabel = withContext(Dispatchers.IO) {
        rest.suspendGetJkhDebtLabel()
    }

    //скрытие адреса
    override fun sendIsHiddenAddress(
        observer: SubRX<Boolean>,
        addressId: Int,
    ) {
        // As with delete, the observer gets only the response's `isSuccessful` flag.
        val load: Single<Boolean> = rest.sendIsHiddenAddress(addressId).map { it.isSuccessful }
        load.standardIO(observer)
    }
}
