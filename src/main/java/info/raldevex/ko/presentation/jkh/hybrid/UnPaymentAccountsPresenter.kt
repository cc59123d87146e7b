/*
 * Loads the unpaid housing-service bills for the chosen address and runs their payment through a
 * Moxy view state. On first attach the presenter subscribes to profile updates and fetches the
 * profile. onProfile then picks an address, and update shows it, loads card bindings and, when the
 * address allows it, merges grouped accounts with per-producer eHybrid items. Payment runs through
 * hybridPayment for eHybrid, or oldPayment for the other pay types, and both build a PaymentDTO
 * from the step's accounts. unPaymentData and selectedAccounts are filled during loading and read
 * later, so payment expects a completed load.
 */
package info.raldevex.ko.presentation.jkh.hybrid

import android.content.Context

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.data.model.hybrid.PayTransaction
import info.raldevex.ko.data.model.hybrid.UnPaymentObject
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.PaymentDTO
import info.raldevex.ko.data.model.rest.jkh.PaymentMethod
import info.raldevex.ko.data.model.rest.jkh.PaymentVariant
import info.raldevex.ko.data.model.rest.jkh.PaymentVariants
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.data.model.rest.jkh.UnPaymentData
import info.raldevex.ko.data.model.rest.jkh.UnPaymentGroup
import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.jkh.BaseJkhPresenter
import info.raldevex.ko.presentation.jkh.IJkhView
import info.raldevex.ko.presentation.jkh.IJkhView.PlaceholderState
import info.raldevex.ko.presentation.jkh.hybrid.views.IUnPaymentAccountsView
import info.raldevex.ko.presentation.jkh.payment.PaymentActivity
import info.raldevex.ko.presentation.jkh.unpayment_accounts.PayType
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils
import info.raldevex.ko.utils.suspendRunCatching

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

/**
 * chosenAddress, profileJkh, accessToken, disposable and retry are not declared here and come from
 * BaseJkhPresenter.
 */
@InjectViewState
class UnPaymentAccountsPresenter @Inject constructor(
    @param:Named("NAMED_SUBJECT_JKH_PROFILE")
    val jkhPublishSubject: PublishSubject<ProfileJkh>,
    private val jkhRepository: IJkhRepository
) : BaseJkhPresenter<IUnPaymentAccountsView>() {
    
    /**
     * Holds the last DTO built by oldPayment.
     */
    private var createdPaymentDTO: PaymentDTO? = null
    /**
     * Raw result of the last grouped load; oldPayment reads its first account, agent commission
     * and payment methods, and returns early while it is null.
     */
    private var unPaymentData: UnPaymentData? = null
    /**
     * Fallback used by onProfile when the previously chosen address is gone; if it is set but not
     * in the profile, no address is chosen at all.
     */
    private var debtAddressId: Int? = null
    /**
     * Replaced on every grouped load with the non-processing accounts, each already carrying its
     * commission and selection flags.
     */
    var selectedAccounts: List<UnPaymentAccount> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first profile emitted after subscribing is dropped; later emissions re-run
        // onProfile, while loadProfile fetches the current profile itself.
        disposable = jkhPublishSubject.skip(1).subscribe { onProfile(it) }
        loadProfile()
        // Runs synchronously with whatever address is already chosen, before the profile coroutine
        // has finished.
        update()
    }

    /**
     * Reloads the current address and does nothing while none is chosen.
     */
    fun update() {
        chosenAddress?.let { update(it) }
    }

    private fun loadProfile(): Job = presenterScope.launch {
        try {
            viewState.wait(true)
            // updateAccessToken catches its own failures, so a token error never stops the profile
            // request.
            updateAccessToken()
            jkhRepository.suspendGetJkhProfile().let { onProfile(it) }
        } catch (e: Exception) {
            // retry decides whether to relaunch; only when it declines does the spinner stop and
            // the failure toast show.
            if (!retry(e) { loadProfile() }) {
                viewState.wait(false)
                viewState.toast("Не удалось загрузить профиль")
            }
        }
    }

    /**
     * The DTO is built synchronously and mutates the step's accounts before any request starts.
     */
    fun hybridPayment(context: Context, step: PayTransaction.Step) {
        step.onProcessing()
        val paymentDTO = eHybridPaymentDTO(step)
        viewState.wait(true)
        presenterScope.launch {
            try {
                val paymentUrl = jkhRepository.suspendGetPayUrl(
                    chosenAddress?.addressId ?: error("Делаешь оплату не выбрав адрес? ╭(-\u1dc5_-\u1dc4 )╮"),
                    paymentDTO
                )
                // A step cancelled while the request was running gets neither success nor the
                // payment page.
                if (step.isCanceled()) {
                    return@launch
                }
                // Silent payments finish without UI; any other result opens the returned URL in
                // PaymentActivity.
                if (paymentUrl.isPaySilent) {
                    step.success(true)
                } else {
                    PaymentActivity.show(context, paymentUrl.payurl)
                }
            } catch (e: Exception) {
                e.localizedMessage?.let { viewState.toast(it) }
                e.printStackTrace()
                viewState.onError(step)
            }
        }
    }

    private fun onProfile(profileJkh: ProfileJkh?) {
        // A null profile is ignored and keeps the current state.
        profileJkh ?: return
        this.profileJkh = profileJkh
        val addresses = profileJkh.address ?: emptyList()
        // Keeps the same addressId if the new profile still has it, taking the new object.
        // Otherwise it uses debtAddressId, or else the first address. For example, with chosen id
        // 7 and profile ids 3 and 7, it picks 7; with only 3 and no debtAddressId, it picks 3.
        val found = chosenAddress?.let { chosen ->
            addresses.find { it.addressId == chosen.addressId }
        }
        chosenAddress = found ?: when {
            debtAddressId != null ->
                addresses.find { it.addressId == debtAddressId }
            else -> addresses.firstOrNull()
        }
        chosenAddress?.let { address ->
            viewState.setPlaceholderState(IJkhView.PlaceholderState.CLEAR)
            update(address)
        } ?: run {
            viewState.wait(false)
            viewState.setPlaceholderState(IJkhView.PlaceholderState.ADD_ADDRESS)
        }
    }

    private fun update(address: JkhAddress) {
        viewState.wait(true)
        viewState.setAddress(address)
        // Bindings load in parallel whatever the address state is.
        loadPayBinds()
        // Accounts load only for available and confirmed addresses; an unavailable address shows
        // UK_NOT_AVAILABLE even if it is also unconfirmed.
        if (address.isAvailable
            && address.isConfirmAddress
        ) {
            loadAccounts(address)
        } else {
            viewState.wait(false)
            val placeholderState = when {
                !address.isAvailable ->
                    PlaceholderState.UK_NOT_AVAILABLE

                else ->
                    PlaceholderState.NEED_CONFIRM_ADDRESS
            }
            viewState.setPlaceholderState(placeholderState)
        }
    }

    private fun loadAccounts(address: JkhAddress) = presenterScope.launch {
        // Each source is wrapped separately, so a failure in one (for example "no payment
        // methods") still lets the other's items through.
        // Grouped BusinessSoft/MpRiz items come before eHybrid ones.
        val failures = mutableListOf<Throwable>()
        val accounts = buildList {
            suspendRunCatching {
                addAll(loadAccountBusinessSoftAndMpRiz(address))
            }.onFailure { failures.add(it) }
            suspendRunCatching {
                if (address.isEHybrid) {
                    addAll(loadUnPaymentAccountsEHybrid(address))
                }
            }.onFailure { failures.add(it) }
        }
        // When nothing loaded because a source failed, the error is shown instead of the empty-list placeholder.
        if (accounts.isEmpty() && failures.isNotEmpty()) {
            viewState.wait(false)
            viewState.toast(ErrorProcessor.getMessage(failures.first()))
            return@launch
        }
        when (address.automationCenterId) {
            JkhAddress.ACID_URAL_SIB ->
                TODO("Нет реализации для Уральсиба")
        }
        // When both sources succeed but return nothing, setData shows ALL_PAID; a failure next to
        // non-empty results is not reported.
        setData(accounts)
        viewState.wait(false)
    }

    private suspend fun loadAccountBusinessSoftAndMpRiz(
        address: JkhAddress
    ): List<UnPaymentObject> {
        // Stored before validation, so oldPayment can use it even when the method check below
        // throws.
        val unPaymentData = jkhRepository.getUnPaymentData(address)
        this.unPaymentData = unPaymentData
        val methods = unPaymentData.unPaymentMethods
        if (methods.isEmpty())
            // This throw is caught per source in loadAccounts, so eHybrid items can still load.
            error("Нет доступных методов для оплаты")
        viewState.setMethods(methods)

        val automationCenterId = address.automationCenterId
        val unPaymentCommission = unPaymentData.toUnPaymentCommission()

        // Processing accounts are dropped. An account is preselected only when its first producer
        // has a status other than STATUS_PRESENTED; no producers or a null status leaves it
        // unselected. Detail view is shown only for ACID_BUSINESS_SOFT.
        selectedAccounts = unPaymentData
            .unPaymentAccounts()
            .filter { it.status().type != UnPaymentAccount.Status.STATUS_PROCESSING }
            .onEach { account ->
                account.unPaymentCommission = unPaymentCommission
                account.viewType = automationCenterId
                account.isShowDetail = automationCenterId == JkhAddress.ACID_BUSINESS_SOFT
                account.isSelected = account.producers.firstOrNull()
                    ?.status.let { it != null && it != UnPaymentAccount.Status.STATUS_PRESENTED }
            }
            .toMutableList()

        // Returns the accounts regrouped by producer code group, not one item per account.
        return splitAccounts(selectedAccounts).toMutableList()
    }

    private suspend fun loadUnPaymentAccountsEHybrid(
        address: JkhAddress
    ): List<UnPaymentObject> = jkhRepository.loadUnPaymentAccountsEHybrid(address).run {
        val result = arrayListOf<UnPaymentObject>()
        // Each producer becomes its own single-producer account, with period and meta copied from
        // its parent. It is preselected unless it needs user data.
        unPaymentAccounts().forEach { account ->
            account.producers.sortedBy { it.isNeedUserData }.forEach { producer ->
                result.add(
                    UnPaymentObject(
                        type = UnPaymentObject.TYPE_E_HYBRID,
                        data = UnPaymentAccount(
                            period = account.period,
                            isSelected = !producer.isNeedUserData,
                            producers = mutableListOf(producer),
                            paymentMethod = null,
                            viewType = JkhAddress.ACID_E_HYBRID,
                            meta = account.meta
                        )
                    )
                )
            }
        }
        // Записи с производителями, которым нужны данные пользователя, идут последними
        if (result.size > 1) {
            // false sorts before true and sortBy is stable. For example, account 1 with A (needs
            // data) and B, plus account 2 with C, first gives B, A, C and then B, C, A.
            result.sortBy { obj ->
                (obj.data as? UnPaymentAccount)
                    ?.producers
                    ?.any { it.isNeedUserData }
            }
        }
        result
    }

    private fun setData(list: List<UnPaymentObject>) {
        if (list.isEmpty()) {
            // An empty list means nothing is due, so the view shows the all-paid placeholder
            // instead of data.
            viewState.setPlaceholderState(PlaceholderState.ALL_PAID)
        } else {
            viewState.setPlaceholderState(PlaceholderState.CLEAR)
            viewState.setData(list)
        }
    }

    private fun eHybridPaymentDTO(step: PayTransaction.Step): PaymentDTO {
        // Every step account gets the resolved method, so the DTO and the step share those account
        // objects.
        val payType = step.tryMethod(PaymentMethod.PAY_METHOD_E_HYBRID)
        val accounts = step.accounts()
        accounts.forEach { account ->
            account.paymentMethod = payType
        }
        // Bank commissions are summed as Long across all producers and then narrowed to Int for
        // the DTO.
        val comissionChild = accounts.sumOf { account ->
            account.producers.sumOf { producer ->
                producer.moneyBankComission.toLong()
            }
        }.toInt()
        return PaymentDTO.createPayDTO(
            selectedAccounts = accounts,
            inAgentCommission = -1,
            automationCenterId = JkhAddress.ACID_E_HYBRID,
            inBankCommission = comissionChild,
            idPayType = PaymentMethod.PAY_METHOD_E_HYBRID
        ).apply {
            // The id passed to createPayDTO is replaced by the resolved method's payTypeId; a
            // binding id is added only when a card binding was chosen.
            idPayType = payType.payTypeId
            step.cardBind?.let {
                idBinding = it.bindingId
            }
        }
    }

    private fun loadPayBinds(): Job = presenterScope.launch {
        try {
            // Only eHybrid bindings reach the view; this job never touches the spinner.
            jkhRepository.loadPayBinds().filter { it.payTypeId == PaymentMethod.PAY_METHOD_E_HYBRID }.let {
                viewState.setBinds(it)
            }
        } catch (e: Throwable) {
            if (!retry(e) { loadPayBinds() }) {
                viewState.toast(ErrorProcessor.getMessage(e))
            }
        }
    }

    private fun splitAccounts(accounts: List<UnPaymentAccount>): List<UnPaymentObject> {
        // Producers are grouped by codeGroup, with groups in first-seen order. Each group holds
        // copies of the accounts that have a producer in it, trimmed to those producers. For
        // example, X with p1 in g1 and p2 in g2, plus Y with p3 in g1, gives g1 = X[p1], Y[p3] and
        // g2 = X[p2].
        return accounts.flatMap { account ->
            account.producers
        }
            .groupBy { producer ->
                producer.codeGroup()
            }
            .map { entry ->
                val firstProducer = entry.value.first { producer ->
                    producer.codeGroup() == entry.key
                }
                return@map UnPaymentGroup(
                    accounts = accounts
                        .filter { account ->
                            account.producers.any { producer ->
                                producer.codeGroup() == entry.key
                            }
                        }
                        .map { account ->
                            account.copy(
                                producers = account.producers.filter { producer ->
                                    producer.codeGroup() == entry.key
                                }.toMutableList()
                            )
                        }
                        .toMutableList(),
                    id = entry.key,
                    name = firstProducer.paymentGroupName()?.takeIf { it.isNotEmpty() }
                        ?: App.getString(R.string.text_payment_type_undefined),
                    false
                )
            }.map { group ->
                UnPaymentObject(
                    type = UnPaymentObject.TYPE_UNPAYMENT_GROUP,
                    data = group
                )
            }
    }

    fun oldPayment(payType: PayType, step: PayTransaction.Step) {
        // Returns silently when there is no loaded account, agent commission or address; neither
        // wait nor onError is called.
        val account = unPaymentData?.unPaymentAccounts?.firstOrNull() ?: return
        val moneyAgentCommission = unPaymentData?.money_agent_comisstion ?: return
        val currentAddress = chosenAddress ?: return
        val automationSystem = currentAddress.automationCenterId

        var resultMoneyBankCommission = 0L
        var validationTotalValue = 0L

        // Each step account gets the loaded method matching payType.methodId, or null. Only
        // selected producers count. Bank commission is computed from that producer's agent
        // commission.
        step.accounts().forEach { account ->
            account.paymentMethod = unPaymentData?.paymentMethods?.firstOrNull { it.payTypeId == payType.methodId }
            account.producers
                .filter { it.isSelected }
                .forEach{
                    val moneyAg = it.getMoneyAgentCommission(account.paymentMethod)
                    validationTotalValue += it.money
                    resultMoneyBankCommission += it.getMoneyBankCommission(account.paymentMethod, moneyAg)
                }
        }
        // For example, selected producers of 1000 and 500 with bank commissions 10 and 5 give 1500
        // + 15 = 1515; the rounded value is used only for statistics.
        val totalValue = validationTotalValue + resultMoneyBankCommission
        val roundedTotalValue = Utils.getRoundedDecimalValueRub(totalValue)
        val paymentDTO = when (chosenAddress?.automationCenterId) {
            //UralSib
            JkhAddress.ACID_URAL_SIB -> {
                // This branch builds the DTO from the first loaded account with the computed bank
                // commission, then overrides money with the total and adds the profile phone.
                PaymentDTO.createPayDTO(
                    account,
                    moneyAgentCommission,
                    automationSystem,
                    resultMoneyBankCommission,
                    payType.methodId
                ).apply {
                    money = totalValue
                    phone = profileJkh?.phone ?: ""
                }
            }
            // Все остальные
            else -> {
                // Other centers pass all step accounts and -1 as the bank commission.
                PaymentDTO.createPayDTO(
                    step.accounts(),
                    moneyAgentCommission,
                    automationSystem,
                    -1,
                    payType.methodId,
                )
            }
        }

        createdPaymentDTO = paymentDTO

        presenterScope.launch{
            try{
                when (payType){
                    PayType.GPAY -> {
                        TODO()
                    }
                    PayType.SBP -> {
                        val addressId = chosenAddress?.addressId ?: return@launch
                        val paymentUrl = jkhRepository.suspendGetPayUrl(addressId, paymentDTO)
                        StatHelper.logStat(
                            "ЖКХ. Начало оплаты через СБП (М)",
                            StatAttr().put("addressId", addressId)
                        )
                        // The dialog receives the step and completes it; the presenter does not
                        // mark success here.
                        viewState.openSbpDialog(paymentUrl.payurl, step)
                    }
                    PayType.SBERPAY -> {
                        val addressId = chosenAddress?.addressId ?: return@launch
                        // The deeplink must be set before the request so that it travels in the
                        // DTO; the returned invoiceId is what the app opens.
                        paymentDTO.deeplink = "exampleapp://pay.example/sberpay/$addressId"
                        val paymentUrl = jkhRepository.suspendGetPayUrl(addressId, paymentDTO)
                        StatHelper.logStat(
                            "ЖКХ. Оплата через Sber Pay начало (М)",
                            StatAttr().put("addressId", addressId)
                        )
                        step.success(true)
                        viewState.openSberApp(paymentUrl.invoiceId)
                    }
                    PayType.DEFAULT -> {
                        StatHelper.logStat(
                            "ЖКХ. Открытие формы оплаты",
                            StatAttr()
                                .put(
                                    "ЖКХ - Адрес (город + улица + дом + квартира)",
                                    "${chosenAddress?.town} ${chosenAddress?.street}" +
                                            " ${chosenAddress?.house} ${chosenAddress?.flat}"
                                )
                                .put("Сумма платежа", roundedTotalValue)
                                .put("ID automation center", automationSystem)
                        )
                        // No pay URL is requested here; the web screen gets the address and DTO
                        // directly.
                        viewState.showPayWebScreen(chosenAddress!!, paymentDTO)
                    }
                    PayType.GIS -> {
                        // GIS completes the step without any request.
                        step.success(true)
                    }
                }

        } catch(e: Throwable){
            logStackTrace(e)
            viewState.toast(e.localizedMessage ?: "Что-то пошло не так")
            viewState.onError(step)
        }
            // Runs after both success and error, except when a branch has already left through
            // return@launch.
            viewState.wait(false)
        }
    }

    fun getCalculatedPaymentVariants(step: PayTransaction.Step): PaymentVariants {
        // Unlike oldPayment, this counts every producer, selected or not. Money and commission are
        // rounded separately: money 1500 with agent commission 20 and bank commission 15 gives
        // comission round(35) and total round(1500) + round(35).
        val variants = step.methods.map { payType ->
            var moneyCommission = 0L
            var moneyBankCommission = 0L
            var totalValue = 0L
            step.accounts().forEach { account ->
                account.producers.forEach {
                    val moneyAg = it.getMoneyAgentCommission(payType)
                    totalValue += it.money
                    moneyCommission += moneyAg
                    moneyBankCommission += it.getMoneyBankCommission(payType, moneyAg)
                }
            }
            val comissionRub = Utils.getRoundedDecimalValueRub(moneyCommission + moneyBankCommission)
            PaymentVariant(
                payType = payType.payTypeId,
                totalSumm = Utils.getRoundedDecimalValueRub(totalValue) + comissionRub,
                comission = comissionRub
            )
        }
        return PaymentVariants(variants)
    }

    suspend fun updateAccessToken() {
        // On failure the error is only reported and the previous accessToken stays in use.
        suspendRunCatching {
            jkhRepository.getAccessToken()
        }.onSuccess { data ->
            accessToken = data.accessToken
        }.onFailure {
            ErrorReport.log(it)
        }
    }
}
