/*
 * Shows the unpaid accounts for one address as a list, lets the user select items and pays them
 * through a staged PayTransaction. The Moxy presenter pushes the address, card binds, payment
 * methods and list data in through the view callbacks. Each row reports selection changes to
 * calcPayments, which sums the chosen amounts, labels the pay button and hands the chosen accounts
 * back to presenter.selectedAccounts. Pressing pay builds a transaction from the selected items.
 * start then shows a non-cancelable progress dialog, saves and runs the transaction, and routes
 * each step to the hybrid flow or the older bottom-sheet flow. A saved active transaction for the
 * current address is reopened on resume or when the address is set.
 */
package info.raldevex.ko.presentation.jkh.hybrid

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.BackendSelector
import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.app.FbRemoteCfg
import info.raldevex.ko.data.model.hybrid.PayCardBind
import info.raldevex.ko.data.model.hybrid.PayTransaction
import info.raldevex.ko.data.model.hybrid.UnPaymentObject
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.PaymentDTO
import info.raldevex.ko.data.model.rest.jkh.PaymentMethod
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.data.model.rest.jkh.UnPaymentGroup
import info.raldevex.ko.databinding.FragmentUnpaymentAccountsBinding
import info.raldevex.ko.presentation.common.AWebViewArgs
import info.raldevex.ko.presentation.common.WebFragment
import info.raldevex.ko.presentation.common.makeLinks
import info.raldevex.ko.presentation.jkh.IJkhView
import info.raldevex.ko.presentation.jkh.OfferActivity
import info.raldevex.ko.presentation.jkh.toResources
import info.raldevex.ko.presentation.jkh.hybrid.views.IUnPaymentAccountsView
import info.raldevex.ko.presentation.jkh.hybrid.views.PayTransactionView
import info.raldevex.ko.presentation.jkh.hybrid.views.UnPaymentView
import info.raldevex.ko.presentation.jkh.payment.PaymentActivity
import info.raldevex.ko.presentation.jkh.unpayment_accounts.BottomSheetPayFragment
import info.raldevex.ko.presentation.jkh.unpayment_accounts.PayType
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils
import info.raldevex.ko.utils.marginFromNavigationBar
import info.raldevex.ko.utils.setThrottlingClickWithAnim

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Named

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

import soft.eac.appmvptemplate.common.RAMStorage
import soft.eac.appmvptemplate.common.enable
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseListFragment
import soft.eac.fastpay.FastPayDialogFragment

/**
 * List fragment whose adapter holds Any items, each shown as an UnPaymentView row.
 */
class UnPaymentAccountsFragment : ABaseListFragment<Any, RecyclerView.ViewHolder>(
    viewBinding = FragmentUnpaymentAccountsBinding::class.java,
    rvListId = R.id.rvList), IUnPaymentAccountsView {

    companion object {
        private const val ARG_ADDRESS = "ARG_ADDRESS"
        private const val CARD_DIALOG_TAG = "CARD_DIALOG_TAG"
        /**
         * RAMStorage key that is set to true whenever the fast-pay bank chooser is opened.
         */
        private const val IS_SBP_DIALOG_SHOWED = "ON_SBP_DIALOG_SOWED"
        private const val PAY_DIALOG_TAG = "PAY_DIALOG_TAG"

        /**
         * View type for any item that is not an UnPaymentObject; UnPaymentObject items report
         * their own type value instead.
         */
        private const val TYPE_ANOTHER_PAYS = 666

        /**
         * Stores the address, which may be null, as a parcelable argument; jkhAddress reads it
         * back in onViewCreated.
         */
        fun create(address: JkhAddress?): UnPaymentAccountsFragment {
            return UnPaymentAccountsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ADDRESS, address)
                }
            }
        }

        /**
         * Base URL for the requisites edit page opened by dataAction; BackendSelector.isProduction
         * picks between the two hosts.
         */
        fun webHost(): String =
            if (BackendSelector.isProduction) {
                "https://payments.example"
            } else {
                "https://payments-test.example"
            }
    }

    private val binding get() = viewBinding as FragmentUnpaymentAccountsBinding

    /**
     * Injected by Dagger and registered with Moxy; providePresenter returns this injected instance
     * so Moxy uses it rather than building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: UnPaymentAccountsPresenter

    /**
     * Receives a newly chosen address, but only after the presenter accepts the switch in
     * showAddressListDialog.
     */
    @Inject
    @Named("NAMED_SUBJECT_JKH_ADDRESS")
    lateinit var subjectJkhAddress: PublishSubject<JkhAddress>

    /**
     * Set only by setAddress and null until then; used to build the pay transaction and to look up
     * an active transaction on resume.
     */
    private var currentAddress: JkhAddress? = null
    /**
     * Last dialog shown by start; onPause dismisses it, and onResume shows a new one if the
     * transaction is still active.
     */
    private var payTransactionDialog: BeautifulDialogFragment? = null
    private var methods: List<PaymentMethod> = emptyList()
    /**
     * Card binds from the presenter; createPayTransaction needs them, so setBinds must have run
     * before the user pays.
     */
    private var binds: List<PayCardBind>? = null

    @ProvidePresenter
    fun providePresenter(): UnPaymentAccountsPresenter = presenter

    override fun inject() = App.components.jkhComponent.inject(this)

    /**
     * Every view type gets the same row wired to this fragment's callbacks; -1 and -2 are
     * MATCH_PARENT width and WRAP_CONTENT height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = UnPaymentView(parent.context).apply {
            fragmentManager = childFragmentManager
            // Every selection change in a row recalculates the total and the pay button state.
            onChangeSelection = calcPayments
            dataAction = this@UnPaymentAccountsFragment.dataAction
            addTemplate = this@UnPaymentAccountsFragment.addTemplate
            layoutParams = ViewGroup.LayoutParams(-1, -2)
        }

        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: List<Any>) {
        val itemObject = data[position]
        (holder.itemView as? UnPaymentView)?.bind(itemObject as UnPaymentObject)
    }

    override fun getItemViewType(item: Any): Int {
        if (item is UnPaymentObject) return item.type
        return TYPE_ANOTHER_PAYS
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An address passed to create becomes the presenter's chosen address and is shown at once.
        jkhAddress?.let {
            presenter.chosenAddress = it
            binding.tvAddress.text = it.stringAddress
        }

        binding.tvAgreement.makeLinks(R.color.accent_text_color, true,
            Pair(resources.getString(R.string.jkh_agreement_offer_pay_link_policy), View.OnClickListener {
                OfferActivity.show(requireActivity(), "https://portal.example/static-web/docs/policy.pdf")
            }),
            Pair(resources.getString(R.string.jkh_agreement_offer_pay_link_offer), View.OnClickListener {
                OfferActivity.show(requireActivity(), "https://portal.example/static-web/docs/oferta.pdf")
            })
        )

        // Builds a new transaction from the current selection and starts it with selectBind =
        // true, so a transaction with an e-hybrid step first shows the card check dialog.
        binding.btnPay.setThrottlingClickWithAnim {
            start(createPayTransaction(currentAddress!!.addressId), true)
        }

        // Enabled only when the agreement is checked and the presenter holds at least one selected
        // account; unchecking, or a null selection, disables it.
        binding.checkAgreement.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            binding.btnPay.enable((if (isChecked) presenter.selectedAccounts else null)?.isNotEmpty() ?: false)
        }

        binding.flAddress.setOnClickListener {
            presenter.onChoiceAddressClicked()
        }

        // Opens the remote-config link for other services with the presenter's access token;
        // nothing happens if the token is null or the link is empty.
        binding.cvBanner.setThrottlingClickWithAnim {
            StatHelper.logStat("Нажал на Прочие услуги")
            val uri = FbRemoteCfg.eHybridAnotherPaymentLink()
            presenter.accessToken?.let {
                if (uri.isNotEmpty()) {
                    WebFragment.show(requireContext(), uri, null, object : AWebViewArgs() {
                        override fun getAccessToken() = it
                    })
                }
            }
        }

        binding.root.marginFromNavigationBar()
    }

    /**
     * Reopens the dialog for a transaction still active at the current address, since onPause
     * dismissed it; start ignores it if a pay dialog is already attached.
     */
    override fun onResume() {
        super.onResume()
        currentAddress?.let {
            PayTransaction.getActiveTransaction(it.addressId)?.let {
                start(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The field is cleared before dismissing, so it no longer refers to the closed dialog.
        payTransactionDialog?.let {
            payTransactionDialog = null
            it.dismiss()
        }
    }

    /**
     * While waiting, the content is hidden and the progress bar shown; false reverses both.
     */
    override fun wait(value: Boolean) {
        binding.llRoot.visible(!value)
        binding.progressBar.visible(value)
    }

    /**
     * Besides showing the address, reattaches any active transaction: onComplete is added so the
     * list reloads when it finishes, and then its dialog is shown.
     */
    override fun setAddress(address: JkhAddress) {
        currentAddress = address
        binding.tvAddress.text = address.stringAddress
        setEHybridScreenState(address.isEHybrid)

        PayTransaction.getActiveTransaction(address.addressId)?.let { transaction ->
            transaction.addOnComplete(onComplete)
            start(transaction)
        }
    }

    override fun setBinds(binds: List<PayCardBind>) {
        this.binds = binds
        binds.isEmpty()
    }

    /**
     * Recalculates right after replacing the data, because the new items carry their own selection
     * flags, which calcPayments reads.
     */
    override fun setData(data: List<UnPaymentObject>) {
        getAdapter().setData(data.toMutableList())
        calcPayments()
    }

    override fun setMethods(methods: List<PaymentMethod>) {
        this.methods = methods
    }

    override fun onError(step: PayTransaction.Step) {
        step.error(true)
    }

    /**
     * Single-choice list of addresses starting at chosenAddressPosition. The presenter decides
     * whether the switch succeeds. Only on success is the address broadcast, the data reloaded and
     * the header and banner title updated.
     */
    override fun showAddressListDialog(addresses: List<JkhAddress>, chosenAddressPosition: Int) {
        activity?.let { activity ->
            MaterialDialog(activity).show {
                title(text = "Выберите адрес")
                cornerRadius(16f)

                listItemsSingleChoice(items = addresses.map { it.stringAddress },
                    initialSelection = chosenAddressPosition) { _, itemPos, _ ->
                    addresses[itemPos].let { chosenAddress ->
                        presenter.onAddressChosen(chosenAddress) { isSuccess ->
                            if (isSuccess) {
                                subjectJkhAddress.onNext(chosenAddress)
                                presenter.update()
                                binding.tvAddress.text = chosenAddress.stringAddress
                                setEHybridScreenState(chosenAddress.isEHybrid)
                            }
                        }
                    }
                }
                positiveButton(R.string.btn_choose)
            }
        }
    }

    override fun onRefresh() {
        presenter.update()
    }

    /**
     * Turns the selection into steps of one PayTransaction. Selected regular and group accounts go
     * to the step that stepByMethods picks from the loaded methods, with the old pay type.
     * Selected e-hybrid accounts go to an e-hybrid step. For a regular account, step.add runs once
     * per selected producer, so two selected producers add the same account twice.
     */
    private fun createPayTransaction(addressId: Int): PayTransaction {
        val data = getUnPaymentObjects()
        val transaction = PayTransaction(addressId, binds!!)
        for (obj in data) {
            when (obj.type) {
                UnPaymentObject.TYPE_UNPAYMENT_ACCOUNT -> (obj.data as UnPaymentAccount).let { acc ->
                    acc.producers.forEach { producer ->
                        if (producer.isSelected) {
                            transaction.stepByMethods(methods).let { step ->
                                step.payType = PaymentMethod.PAY_METHOD_OLD_TYPES
                                step.add(acc)
                            }
                        }
                    }
                }
                UnPaymentObject.TYPE_E_HYBRID -> (obj.data as UnPaymentAccount).let { acc ->
                    if (acc.isSelected) {
                        transaction.step(PaymentMethod(PaymentMethod.PAY_METHOD_E_HYBRID)).let { step ->
                            step.payType = PaymentMethod.PAY_METHOD_E_HYBRID
                            step.add(acc)
                        }
                    }
                }
                UnPaymentObject.TYPE_UNPAYMENT_GROUP -> (obj.data as UnPaymentGroup).let { group ->
                    group.accounts.forEach { acc ->
                        if (acc.isSelected) {
                            transaction.stepByMethods(methods).let { step ->
                                step.payType = PaymentMethod.PAY_METHOD_OLD_TYPES
                                step.add(acc)
                            }
                        }
                    }
                }
            }
        }
        return transaction
    }

    /**
     * Method reference kept in a field, so transactions receive this same function object and it
     * reloads the list when they complete.
     */
    private val onComplete = this::onRefresh

    /**
     * Opens the requisites edit page for the first producer of the account, passing its external
     * account and group code; a successful edit reloads the list. The item must hold an
     * UnPaymentAccount with at least one producer.
     */
    private val dataAction: (UnPaymentObject) -> Unit = { data: UnPaymentObject ->
        StatHelper.logStat("Перешел на страницу Ввода данных")

        val producer = (data.data as UnPaymentAccount).producers.first()
        val url = webHost() + "/edit_pay_requisites?account=${producer.account_external}&group=${producer.codeGroup()}"
        WebFragment.show(requireContext(), url, null, object : AWebViewArgs() {
            @Deprecated(message = "Из-за изначального неудачного проектирования, этот метод устарел, т.к. не охватывает все кейсы")
            override fun onUpdate(): () -> Unit = {
                StatHelper.logStat("Успешно ввел данные в Вводе данных")
                onRefresh()
            }

            override fun getAccessToken(): String? {
                return presenter.accessToken
            }
        })
    }

    // Only looks up the item's position; no template is added
    private var addTemplate: (UnPaymentObject) -> Unit = { data ->
        getAdapter().dataAll.indexOfFirst { it == data }
    }

    /**
     * Sums the money of the selected items and sets the pay button label and enabled state.
     * Example: a selected group account with producers owing 1000 and 550, plus a selected
     * e-hybrid account whose first producer owes 300, gives amounts [1550, 300] and a sum of 1850.
     * That sum goes through Utils.getRoundedDecimalValueRub and is formatted with two decimals.
     */
    private val calcPayments = fun() {
        val objs = getUnPaymentObjects()

        val amounts: MutableList<Long> = ArrayList()
        val list: MutableList<UnPaymentAccount> = ArrayList()
        for (obj in objs) {
            when (obj.type) {
                UnPaymentObject.TYPE_UNPAYMENT_ACCOUNT -> {
                    (obj.data as UnPaymentAccount).let { account ->
                        account.producers.forEach { producer ->
                            if (producer.isSelected) {
                                // Type 0 producers add to the total. Their account is put in
                                // list once when any producer is selected.
                                amounts.add(producer.money)
                            }
                        }
                        if (account.producers.any { it.isSelected }) list.add(account)
                    }
                }
                UnPaymentObject.TYPE_E_HYBRID -> {
                    (obj.data as UnPaymentAccount).let { acc ->
                        if (acc.isSelected) {
                            // For an e-hybrid account, only its first producer's amount counts.
                            amounts.add(acc.producers.first().money)
                            list.add(acc)
                        }
                    }
                }
                UnPaymentObject.TYPE_UNPAYMENT_GROUP -> {
                    (obj.data as UnPaymentGroup).let { group ->
                        group.accounts.forEach { account ->
                            if (account.isSelected) {
                                // A selected group account pays the sum of all its producers,
                                // whatever their own selection flags.
                                var toPay: Long = 0
                                for (producer in account.producers) {
                                    toPay += producer.money
                                }
                                amounts.add(toPay)
                                list.add(account)
                            }
                        }
                    }
                }
            }
        }
        val formatted = "%.2f".format(Utils.getRoundedDecimalValueRub(amounts.sum()))
        binding.btnPay.let {
            // With nothing selected the label shows no amount; the amount uses the default
            // locale's two-decimal format.
            it.text = if (amounts.isEmpty()) "Оплатить" else "Оплатить: $formatted ₽"
            it.enable(binding.checkAgreement.isChecked && list.isNotEmpty())
        }
        // The agreement checkbox listener reads this list back to decide whether the button is
        // enabled.
        presenter.selectedAccounts = list
    }

    /**
     * Runs onAction at once when forced, when there is no fragment manager, or in a release build
     * where the intro was already shown. Otherwise it shows the first-payment intro, and pressing
     * Continue records the flag and then runs onAction. In non-release builds the flag is ignored,
     * so the intro appears on every unforced call.
     */
    private fun showFirstPayment(
        manager: FragmentManager?,
        force: Boolean = false,
        onAction: () -> Unit,
    ) {
        if ((App.storage.getBoolean("SHOWED_FIRST_PAYMENT_DIALOG", false) && App.isRelease)
            || manager == null || force
        ) {
            onAction()
            return
        }
        BeautifulDialogFragment()
            .setTitle("При первой оплате\nнеобходимо:")
            .setMessage("• Привязать карту, введя ее данные.\n"
                    + "• Подтвердить оплату для каждой услуги.", Gravity.START, 16f)
            .setDefaultType(BeautifulDialogFragment.BTN_TYPE_ACCENT)
            .addButton("Продолжить", { di, _ ->
                App.storage.put("SHOWED_FIRST_PAYMENT_DIALOG", true).apply()
                di.dismiss()
                onAction()
            })
            .show(manager, "first_payment")
    }

    /**
     * Shows the dialog for a transaction. With selectBind and an e-hybrid step, a card check
     * dialog comes first, possibly after the first-payment intro; its pay button calls start again
     * without selectBind. In every other case the intro is skipped. The dialog then saves the
     * transaction, routes each step, refreshes and closes on completion, and runs it.
     */
    private fun start(transaction: PayTransaction, selectBind: Boolean = false) {
        // Stops a second pay dialog; the card check dialog uses another tag, so it does not block
        // this check.
        if (childFragmentManager.findFragmentByTag(PAY_DIALOG_TAG) != null) return
        if (transaction.step == null) return

        val isAddPaymentCard = transaction.hasEHybrid() && selectBind
        showFirstPayment(childFragmentManager, !isAddPaymentCard) {
            BeautifulDialogFragment()
                .setTitle(
                    if (isAddPaymentCard) "Проверьте карту для оплаты"
                    else "Идет процесс оплаты..."
                )
                .addViewToList(
                    PayTransactionView(requireContext()).apply {
                        bind(transaction, isAddPaymentCard)
                    },
                    ViewGroup.LayoutParams(-1, -2)
                )
                .addButton("Отмена", { di, _ ->
                    transaction.cancel()
                    di.dismiss()
                })
                .apply {
                    if (isAddPaymentCard) {
                        setDefaultType(BeautifulDialogFragment.BTN_TYPE_ACCENT)
                        addButton("Оплатить", { di, _ ->
                            di.dismiss()
                            StatHelper.logStat("Нажал оплатить в онбординге")
                            start(transaction)
                        })
                    }
                }
                .isCancelable(false)
                .let {
                    payTransactionDialog = it
                    it.show(
                        childFragmentManager,
                        if (isAddPaymentCard) CARD_DIALOG_TAG else PAY_DIALOG_TAG
                    )

                    if (!isAddPaymentCard) {
                        transaction.save()
                        // Each step the transaction moves to is routed by start(activity, step).
                        transaction.onNext { start(requireActivity(), it) }
                        transaction.addOnComplete(onComplete)
                        transaction.addOnComplete {
                            toast("Оплата завершена")
                            // Once the fragment state is saved, the dialog is left open, because
                            // dismissing would be a fragment transaction after state saving.
                            if (!it.isStateSaved) {
                                it.dismiss()
                            }
                        }
                        transaction.start()
                    }
                }
        }
    }

    /**
     * E-hybrid steps go to the presenter's hybrid payment; every other pay type uses the older
     * bottom-sheet flow.
     */
    private fun start(activity: Activity, step: PayTransaction.Step) {
        if (step.payType == PaymentMethod.PAY_METHOD_E_HYBRID) {
            presenter.hybridPayment(activity, step)
        } else {
            oldPayment(step)
        }
    }

    /**
     * Marks the step as processing, then offers the payment variants the presenter calculates. The
     * first callback marks the step as failed; the second passes the chosen type to
     * presenter.oldPayment.
     */
    private fun oldPayment(step: PayTransaction.Step) {
        step.onProcessing()

        BottomSheetPayFragment.show(childFragmentManager,
            presenter.getCalculatedPaymentVariants(step),
            { step.error(true) }, { payType ->
                presenter.oldPayment(payType, step)
                if (payType == PayType.GPAY) {
                    StatHelper.logStat("ЖКХ. Оплата через Google Pay")
                }
            })
    }

    /**
     * Keeps only the adapter items that are UnPaymentObject.
     */
    private fun getUnPaymentObjects(): List<UnPaymentObject> = getAdapter().dataAll.filterIsInstance<UnPaymentObject>()

    /**
     * Opens the bank app for the invoice and finishes the host activity; does nothing when the
     * fragment has no context.
     */
    override fun openSberApp(invoiceId: String): Unit = context?.let {
        SberbankOnlineManager().openSberbankOnline(it, invoiceId)
        activity?.finish()
    } ?: Unit

    /**
     * Shows the fast-pay bank chooser for the link; closing it marks the step as a success, and an
     * outdated bank list is only reported through ErrorReport.
     */
    override fun openSbpDialog(link: String, step: PayTransaction.Step) {
        RAMStorage.put(IS_SBP_DIALOG_SHOWED, true)
        FastPayDialogFragment.Builder()
            .setLink(link)
            .setTitle("Выберите банк \n для подтверждения оплаты")
            .setNeedUpdateListener { needUpdate ->
                if (needUpdate) {
                    ErrorReport.illegalState("Need update FastPay (SBP list)")
                }
            }
            .setCloseListener {
                step.success(true)
            }
            .create()
            .show(childFragmentManager, "SpbBanksDialog")
    }

    override fun showPayWebScreen(address: JkhAddress, data: PaymentDTO) {
        PaymentActivity.show(activity, address, data)
    }

    override fun setEHybridScreenState(state: Boolean) {
        binding.tvBannerTitle.text = if (state) getString(R.string.another_services) else getString(R.string.service_payment)
    }

    /**
     * Address given to create; null when the fragment was created without one.
     */
    private val jkhAddress: JkhAddress?
        get() = arguments?.getParcelable(ARG_ADDRESS)

    /**
     * CLEAR shows the list, footer and address row. ADD_ADDRESS hides the address row and shows
     * the placeholder. Any other state only shows the placeholder.
     */
    override fun setPlaceholderState(state: IJkhView.PlaceholderState) {
        val (title, subtitle, image) =  state.toResources(requireContext())
        when (state) {
            IJkhView.PlaceholderState.CLEAR -> {
                binding.rvList.visible()
                binding.llFooter.visible()
                binding.llPlaceholder.gone()
                binding.flAddress.visible()
            }
            IJkhView.PlaceholderState.ADD_ADDRESS -> {
                binding.flAddress.gone()
                setPlaceholder(title, subtitle, image)
            }
            else -> {
                setPlaceholder(title,subtitle, image)
            }
        }
    }

    /**
     * The image is changed only when a resource is given; otherwise the previous image stays.
     */
    private fun setPlaceholder(title: String?, subtitle: String?, image: Int?) {
        binding.rvList.gone()
        binding.llFooter.gone()
        binding.llPlaceholder.visible()
        if (image != null) binding.ivPlaceholder.setImageResource(image)
        binding.tvPlaceholderTitle.text = title
        binding.tvPlaceholderSubtitle.text = subtitle
    }

    /**
     * Tells the base fragment not to set up its default toolbar.
     */
    override fun isInitToolbarDefault(): Boolean = false
}
