/*
 * Drives a screen that shows unpaid utility charges for one address and takes payment for them. On
 * first attach it loads the profile and picks an address, then fetches that address's unpaid data.
 * It splits the unpaid data into payment groups and keeps the picked accounts in one mutable list.
 * Selection changes, the displayed totals and the payment request all read that same list. A
 * payment click builds a PaymentDTO and stores it, and verifyPay later completes it with a token.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel
import info.raldevex.ko.data.model.rest.jkh.PaymentDTO
import info.raldevex.ko.data.model.rest.jkh.PaymentMethod
import info.raldevex.ko.data.model.rest.jkh.PaymentVariants
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.data.model.rest.jkh.UnPaymentCommission
import info.raldevex.ko.data.model.rest.jkh.UnPaymentData
import info.raldevex.ko.data.model.rest.jkh.UnPaymentGroup
import info.raldevex.ko.data.model.rest.jkh.status
import info.raldevex.ko.domain.profile.IProfileInteracting
import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.jkh.BaseJkhPresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.Utils

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Named

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.RAMStorage
import soft.eac.appmvptemplate.common.rx.SubRX

/**
 * Presenter state is the chosen address and profile held by BaseJkhPresenter, plus the fields
 * below; selectedAccounts is the single source for every total and payment built here.
 */
@Deprecated(message = "Использовалось до Е-Гибрида")
@InjectViewState
class UnpaymentAccountsPresenter @Inject constructor(
        private val repository: IJkhRepository,
        private val profileInteracting: IProfileInteracting,
        private val onboardingRepository: IOnboardingRepository,
        @param:Named("NAMED_SUBJECT_JKH_PROFILE") val subjectJkhProfile: PublishSubject<ProfileJkh>
) : BaseJkhPresenter<IUnpaymentAccountsView>(), IUnpaymentAccountActionListener {

    /**
     * Written only by onAgreementClicked; nothing in this presenter reads it.
     */
    var isAcceptPolicyOffer: Boolean = false
    /**
     * Last successful response from getUnPaymentData; onPayBtnClicked needs its accounts, agent
     * commission and payment methods, and returns early while it is null.
     */
    var unPaymentData: UnPaymentData? = null

    @Inject
    lateinit var subjectJkhDebt: BehaviorSubject<JkhDebtLabel>

    private var jkhSubscription: Disposable? = null
    /**
     * Comes from the debt subject and is used by onProfile only when no previously chosen address
     * is still present in the profile.
     */
    private var debtAddressId: Int? = null
    private var paymentMethods: List<PaymentMethod>? = null
    /**
     * Refilled by splitByGroup on every data load, toggled by selection callbacks, and read by
     * updateView and onPayBtnClicked.
     */
    private var selectedAccounts: MutableList<UnPaymentAccount>? = ArrayList()

    /**
     * Built by onPayBtnClicked and completed and sent by verifyPay, so a pay click must happen
     * before verifyPay has anything to send.
     */
    private var createdPaymentDTO: PaymentDTO? = null


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A BehaviorSubject replays its latest value when subscribed, so debtAddressId is already
        // set before loadProfile below picks an address.
        jkhSubscription = subjectJkhDebt.subscribe { debt -> debtAddressId = debt.addressId }
        // Profiles pushed later through this subject reload the unpaid data with needUpdate set to
        // true.
        disposable = subjectJkhProfile.subscribe { jkhProfile -> onProfile(jkhProfile, true) }

        loadProfile()
    }

    fun loadProfile() {
        viewState.showLoadingProgress(true)

        repository.getJkhProfile(SubRX { jkhProfile, throwable ->
            if (jkhProfile != null) {
                onProfile(jkhProfile)

                return@SubRX
            }

            // When retry returns false, the loading state is dropped and a fixed error is shown;
            // otherwise retry re-runs loadProfile.
            if (!retry(throwable) { this@UnpaymentAccountsPresenter.loadProfile() }) {
                viewState.showLoadingProgress(false)
                viewState.showError("Не удалось загрузить профиль")
            }
        })
    }


    /**
     * Address choice follows this order: keep the current address if the new profile still has the
     * same addressId, else the debt address, else the first address. If debtAddressId is set but
     * not in the list, the chosen address becomes null. getUnPaymentData then shows empty data.
     */
    private fun onProfile(jkhProfile: ProfileJkh?, needUpdate: Boolean = false) {
        jkhProfile ?: return

        profileJkh = jkhProfile

        val addresses = jkhProfile.address ?: emptyList()
        val chosenAddress = this.chosenAddress
        if (chosenAddress != null) {
            val address = addresses.firstOrNull { it.addressId == chosenAddress.addressId }
            if (address != null) {
                // Replaced with the profile's instance so that later reads see fresh fields, such
                // as the confirmation flag.
                this.chosenAddress = address
                getUnPaymentData(needUpdate)
                return
            }
        }

        val address = if (debtAddressId != null) addresses.firstOrNull { it.addressId == debtAddressId }
        else addresses.firstOrNull()
        this.chosenAddress = address
        getUnPaymentData(needUpdate)
    }

    private fun getUnPaymentData(needUpdate: Boolean = false) {
        viewState.showLoadingProgress(true)

        val chosenAddress = this.chosenAddress
        val addressId = chosenAddress?.addressId
        val automationCenterId = chosenAddress?.automationCenterId
        // No request is made for a missing id or an unconfirmed address; the view gets the address
        // with a zero total and zero commission.
        if (addressId == null || automationCenterId == null || (this.chosenAddress?.isConfirmAddress == false)) {
            viewState.showLoadingProgress(false)
            viewState.showUnPaymentData(this.chosenAddress, 0F, 0L)
            return
        }

        repository.getUnPaymentData(SubRX { unPaymentData, throwable ->
            if (unPaymentData != null) {
                viewState.showLoadingProgress(false)
                // Cleared before splitByGroup because splitByGroup adds every account it builds to
                // this list; without the clear, totals would double on reload.
                selectedAccounts?.clear()
                viewState.setGroups(splitByGroup(unPaymentData))
                this.unPaymentData = unPaymentData
                paymentMethods = unPaymentData.unPaymentMethods


                updateView()
                return@SubRX
            }

            if (!retry(throwable) { getUnPaymentData(needUpdate) }) {
                viewState.showLoadingProgress(false)
                viewState.showError(ErrorProcessor.getMessage(throwable))
            }
        }, addressId, automationCenterId, needUpdate)
    }

    /**
     * Builds one group for each distinct id_payment_group across all producers, and drops
     * producers that have no group id. Within a group, each account gives a new account holding
     * only its first producer in that group. Example: accounts P1 and P2, each with producers in
     * groups A and B, give groups A and B with two single-producer accounts each. Four accounts
     * end up in selectedAccounts. Group order follows HashSet iteration.
     */
    private fun splitByGroup(unPaymentData: UnPaymentData): List<UnPaymentGroup> {
        val list: MutableList<UnPaymentGroup> = mutableListOf()

        val groupSet: MutableSet<String> = HashSet()
        unPaymentData.unPaymentAccounts?.forEach { account ->
            account.producers.forEach {
                val id_payment_group = it.id_payment_group
                if (id_payment_group != null) {
                    groupSet.add(id_payment_group)
                }
            }
        }

        for (s in groupSet) {
            val listGroup: MutableList<UnPaymentAccount> = mutableListOf()
            var nameGroup = ""

            unPaymentData.unPaymentAccounts?.forEach { account ->
                val first = account.producers.firstOrNull { producer -> s == producer.id_payment_group }
                if (first != null) {
                    // Overwritten by each match, so the group takes the name from the last account
                    // that has a producer in it.
                    nameGroup = first.payment_group_name ?: ""
                    val unPaymentAccount = UnPaymentAccount(account.period, true, mutableListOf(first))
                    // status type 1 means there is nothing to pay
                    if (unPaymentAccount.status().type != UnPaymentAccount.Status.STATUS_PROCESSING) {
                        // Detail is shown only when the chosen address's automation center equals
                        // ACID_BUSINESS_SOFT.
                        unPaymentAccount.isShowDetail = chosenAddress?.automationCenterId == JkhAddress.ACID_BUSINESS_SOFT
                        unPaymentAccount.unPaymentCommission = UnPaymentCommission(0f, unPaymentData.min_comission, unPaymentData.max_comission)

                        listGroup.add(unPaymentAccount)
                        selectedAccounts?.add(unPaymentAccount)
                    }
                }
            }

            val unPaymentGroup = UnPaymentGroup(accounts = listGroup, id = s, name = nameGroup)
            list.add(unPaymentGroup)
        }
        return list
    }

    fun onAgreementClicked(isChecked: Boolean) {
        isAcceptPolicyOffer = isChecked
        StatHelper.logStat("ЖКХ. Оплата. Соглашение с условиями оферты")
    }

    override fun onDestroy() {
        super.onDestroy()
        jkhSubscription?.dispose()
    }


    override fun onChoiceAddressClicked() {
        super.onChoiceAddressClicked()
        StatHelper.logStat("ЖКХ. Выбор адреса для оплаты")
    }

    fun onAddressChoosen(address: JkhAddress, isNewAddress: (Boolean) -> Unit) {
        super.onAddressChosen(address) { isNew ->
            if (isNew) {
                isNewAddress(isNew)

                viewState.showLoadingProgress(true)
                getUnPaymentData()
            }
        }
    }


    fun onPayBtnClicked(payType: PayType) {
        // Each guard returns before the progress indicator is shown, so a click with missing data
        // changes nothing on screen.
        val firstAccount = unPaymentData?.unPaymentAccounts?.firstOrNull() ?: return
        val money_agent_comisstion: Long = unPaymentData?.money_agent_comisstion ?: return
        val automationCenterId = chosenAddress?.automationCenterId ?: return
        viewState.showLoadingProgress(true)

        var moneyDebt = 0L
        var moneyBank = 0L
        selectedAccounts?.forEach { account ->

            account.paymentMethod = unPaymentData?.paymentMethods?.firstOrNull { it.payTypeId == payType.methodId }
            account.producers.forEach { producer ->
                val moneyAgentCommission: Long = producer.getMoneyAgentCommission(account.paymentMethod)
                moneyDebt += producer.money
                // The bank commission is computed from the agent commission just obtained for the
                // same method. Example: producers of 1000 and 500 with bank commissions 10 and 5
                // give moneyDebt 1500, moneyBank 15 and money 1515.
                moneyBank += producer.getMoneyBankCommission(account.paymentMethod, moneyAgentCommission)
            }
        }


        val money = moneyDebt + moneyBank

        val moneyRounded = Utils.getRoundedDecimalValueRub(money)
        val paymentDto: PaymentDTO
        when (automationCenterId) {
            // automation center 3 pays by the first account with the whole sum
            JkhAddress.ACID_URAL_SIB -> {
                paymentDto = PaymentDTO.createPayDTO(firstAccount, money_agent_comisstion, automationCenterId, moneyBank, payType.methodId)
                paymentDto.money = money
                paymentDto.phone = profileJkh?.phone ?: ""
            }
            else -> {
                // Unlike the branch above, this DTO covers all selected accounts, is given -1
                // instead of moneyBank, and keeps the money set by createPayDTO.
                paymentDto = PaymentDTO.createPayDTO(selectedAccounts, money_agent_comisstion, automationCenterId, -1, payType.methodId)
            }
        }
        // Stored before branching, because the GPAY path finishes later in verifyPay using this
        // object.
        createdPaymentDTO = paymentDto
        when (payType) {
            PayType.GPAY -> {
                // The token request takes the DTO's money as a Double; the DTO itself is sent only
                // once verifyPay receives the token.
                viewState.getGooglePayToken(paymentDto.money.toDouble())
            }

            PayType.SBP -> {
                val addressId = chosenAddress?.addressId ?: return
                repository.getPayUrl(SubRX { payUrl, throwable ->
                    throwable?.let {
                        logStackTrace(it)
                        viewState.showError(it.localizedMessage ?: "Что-то пошло не так")
                        viewState.showLoadingProgress(false)

                        return@SubRX
                    }

                    val payurl = payUrl?.payurl
                    if (payurl != null) {
                        StatHelper.logStat("ЖКХ. Начало оплаты через СБП (М)",
                                StatAttr().put("addressId", addressId))

                        viewState.showLoadingProgress(false)
                        // Progress is hidden on both paths, but the dialog opens only when the
                        // response carries a payurl.
                        viewState.openSbpDialog(payurl)
                    } else {
                        viewState.showLoadingProgress(false)
                    }
                }, addressId, paymentDto)
            }

            PayType.SBERPAY -> {
                val addressId = chosenAddress?.addressId ?: return
                val deeplink = "exampleapp://pay.example/sberpay/" + addressId
                // The deeplink must be on the DTO before getPayUrl sends it; it ends with the
                // address id.
                paymentDto.deeplink = deeplink
                repository.getPayUrl(SubRX { payUrl, throwable ->
                    throwable?.let {
                        logStackTrace(it)
                        viewState.showError(it.localizedMessage ?: "Что-то пошло не так")
                        viewState.showLoadingProgress(false)

                        return@SubRX
                    }

                    val invoiceId = payUrl?.invoiceId
                    if (invoiceId != null) {
                        StatHelper.logStat("ЖКХ. Оплата через Sber Pay начало (М)",
                                StatAttr().put("addressId", addressId))

                        viewState.showLoadingProgress(false)
                        // Only a non-null invoiceId opens the external app; otherwise the call
                        // just ends the loading state.
                        viewState.openSberApp(invoiceId)
                    } else {
                        viewState.showLoadingProgress(false)
                    }
                }, addressId, paymentDto)
            }

            PayType.DEFAULT -> {
                StatHelper.logStat("ЖКХ. Открытие формы оплаты", StatAttr()
                        .put("ЖКХ - Адрес (город + улица + дом + квартира)",
                                "${chosenAddress?.town} ${chosenAddress?.street} ${chosenAddress?.house} ${chosenAddress?.flat}")
                        .put("Сумма платежа", moneyRounded)
                        .put("ID automation center", automationCenterId))

                viewState.showLoadingProgress(false)
                // Cannot be null here, because automationCenterId above was read from
                // chosenAddress and the method returned if it was missing.
                viewState.showPayWebScreen(chosenAddress!!, paymentDto)
            }

            PayType.GIS -> {
                viewState.showLoadingProgress(false)
            }
        }

    }

    /**
     * A null token or missing address id ends the call silently. The stored DTO gets the device
     * IP, platform type 1, the token and the profile phone, and is then sent for verification. The
     * result leads to a success close, a fail close, or a verification page. If none of the three
     * result flags is set, only the loading state is cleared.
     */
    fun verifyPay(token: String?) {
        token ?: return

        val addressId = chosenAddress?.addressId ?: return
        createdPaymentDTO?.apply {
            deviceIp = Tools.getDeviceIp()
            platformPaymentType = 1
            paymentToken = token
            phone = profileInteracting.getProfileWithoutRest()?.phone ?: ""
        }
        createdPaymentDTO?.let { createdPaymentDTO ->
            viewState.showLoadingProgress(true)
            repository.verifyPay(SubRX { verify, throwable ->
                viewState.showLoadingProgress(false)
                if (verify != null) {
                    if (verify.isSuccess) {
                        StatHelper.logStat("ЖКХ. Успешная оплата",
                                StatAttr().put("ЖКХ - Адрес (город + улица + дом + квартира)", "${chosenAddress?.town} ${chosenAddress?.street} ${chosenAddress?.house} ${chosenAddress?.flat}")
                                        .put("способ оплаты", "Google Pay"))
                        viewState.closeSuccess()
                    } else if (verify.isError) {
                        closeFail()
                    } else if (verify.isNeedVerify) {
                        verify.verify?.apply {
                            // Shows the page HTML from the response together with the same DTO; a
                            // response flagged for verification without this data ends as a
                            // failure.
                            viewState.showPayVerifyWebScreen(pageHTML, createdPaymentDTO)
                        } ?: apply {
                            closeFail()
                        }
                    }

                }

                // On an error, closeFail shows the error's own message; without one it falls back
                // to the default message.
                throwable?.let {
                    closeFail(it.message)
                    logStackTrace(it)
                }
            }, addressId, createdPaymentDTO)
        }
    }

    /**
     * Logs the failure with the payment method fixed to Google Pay, whatever method was used.
     */
    private fun closeFail(message: String? = null) {
        StatHelper.logStat("ЖКХ. Ошибка при оплате", StatAttr()
                .put("ЖКХ - Адрес (город + улица + дом + квартира)", "${chosenAddress?.town} ${chosenAddress?.street} ${chosenAddress?.house} ${chosenAddress?.flat}")
                .put("способ оплаты", "Google Pay"))
        viewState.closeFail(message ?: "Платеж отменен")
    }


    /**
     * With a group, every account in that group is toggled together; without one, only the tapped
     * account in allData changes.
     */
    override fun onAccountSelected(account: UnPaymentAccount, selected: Boolean, allData: List<UnPaymentAccount>, group: UnPaymentGroup?) {
        if (group != null) {
            updateAccountList(account, selected, group.accounts, group)
        } else {
            updateAccountList(account, selected, allData, group)
        }
    }

    private fun updateAccountList(account: UnPaymentAccount, selected: Boolean, allData: List<UnPaymentAccount>, group: UnPaymentGroup?) {
        var indexOfAction = -1
        // Finds the tapped account by identity (===), not equality, since split accounts from
        // different groups can hold equal data.
        for (item in allData) {
            indexOfAction++
            if (item === account) {
                break
            }
        }

        if (group != null) {
            // Group selection sets each account's flag and adds it to or removes it from
            // selectedAccounts one by one.
            allData.forEach { item ->
                item.isSelected = selected
                if (selected) {
                    selectedAccounts?.add(item)
                } else {
                    selectedAccounts?.remove(item)
                }
            }
        } else {
            allData[indexOfAction].isSelected = selected
            if (selected) {
                selectedAccounts?.add(allData[indexOfAction])
            } else {
                selectedAccounts?.remove(allData[indexOfAction])
            }
        }

        // Recomputes the on-screen total after every change, so the shown sum always follows
        // selectedAccounts.
        updateView()
    }


    /**
     * Sums producer money and the producers' own commission fields, not the method-based
     * commission used at payment time. The view gets the rounded sum of both and the raw
     * commission total.
     */
    private fun updateView() {
        var money = 0L
        var moneyCommission = 0L
        selectedAccounts?.forEach { item ->
            item.producers.forEach { producer ->
                money += producer.money
                moneyCommission += producer.commission
            }
        }

        val totalDebt = Utils.getRoundedDecimalValueRub(money + moneyCommission)
        viewState.showUnPaymentData(chosenAddress, totalDebt, moneyCommission)
    }

    fun getCalculatedPaymentVariants(): PaymentVariants {
        val paymentVariants = PaymentVariants(ArrayList())
        paymentMethods?.forEach { method ->
            var money = 0L
            var moneyCommission = 0L
            var totalCommission = 0L
            selectedAccounts?.forEach { item ->
                item.producers.forEach { producer ->
                    val moneyAgentCommission = producer.getMoneyAgentCommission(method)
                    money += producer.money
                    totalCommission += moneyAgentCommission
                    moneyCommission += producer.getMoneyBankCommission(method, moneyAgentCommission)
                }
            }

            val totalDebt = Utils.getRoundedDecimalValueRub(totalCommission + moneyCommission)
        }

        return paymentVariants
    }


    fun getOnboarding() {
        // The flag is stored right after the request starts, not when it returns, so the
        // onboarding is requested at most once while RAMStorage keeps it, even if loading fails.
        if (!RAMStorage.has("IS_PAY_ONBOARDING_SHOWED")) {
            onboardingRepository.getOnboarding(SubRX { model, throwable ->
                model?.apply {
                    viewState.showOnboardDialog(model)
                }
            }, "sbp-onboard")

            RAMStorage.put("IS_PAY_ONBOARDING_SHOWED", true)
        }
    }

    fun getHideAddressOnboard(addressId: Int) {
        // Passes the address id as a request parameter; on an error nothing is shown.
        onboardingRepository.getOnboarding(SubRX { model, throwable ->
            model?.apply {
                viewState.showOnboardHideAddress(model)
            }
        }, "jkh_hide_address_onboard", mapOf(Pair("addressId", addressId.toString())))
    }

    fun toggleHiddenAddress(addressId: Int) {
        // The view refreshes only when a non-null result arrives; errors are ignored.
        repository.sendIsHiddenAddress(SubRX { aBoolean, throwable ->
            aBoolean?.let {
                viewState.updateView()
            }
        }, addressId)
    }
}
