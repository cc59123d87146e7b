/*
 * Lists unpaid utility charges for one address as a two-level RecyclerView: group rows, and the
 * month rows of the accounts inside one opened group. The presenter drives the screen through the
 * view callbacks (setGroups, showUnPaymentData, showLoadingProgress and the payment screens),
 * while the fragment forwards clicks, address choices and payment choices back to it. The field
 * unPaymentGroup decides which level is shown, and a back press returns from a group to the cached
 * group list. Address changes arrive on a shared PublishSubject, and isSelfSendJkh makes the
 * fragment skip the single echo of an address it published itself.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.bumptech.glide.Glide
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.PaymentDTO
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.data.model.rest.jkh.UnPaymentGroup
import info.raldevex.ko.databinding.FixedUnpaymentAccountsFragmentBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.ABaseDialogFragment
import info.raldevex.ko.presentation.common.makeLinks
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.images.IOnBackPressed
import info.raldevex.ko.presentation.jkh.IJkhView
import info.raldevex.ko.presentation.jkh.OfferActivity
import info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity
import info.raldevex.ko.presentation.jkh.payment.PaymentActivity
import info.raldevex.ko.presentation.jkh.profile.ProfileJkhActivity
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenActivity
import info.raldevex.ko.presentation.jkh.unpayment_accounts.detail.UnpaymentDetailActivity
import info.raldevex.ko.presentation.main.feed.all.OnboardingWelcomeFragment
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.RAMStorage
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseListFragment
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.fastpay.FastPayDialogFragment

@Deprecated("Устарел с интеграцией E-Hybrid.", replaceWith = ReplaceWith("UnPaymentAccountsFragment"))
class UnpaymentAccountsFragment :
    ABaseListFragment<Any, RecyclerView.ViewHolder>(FixedUnpaymentAccountsFragmentBinding::class.java, R.id.rvList),
    IUnpaymentAccountsView, IOnBackPressed {

    /**
     * Casts the base class's binding to the layout class passed to the constructor, so it is only
     * usable while the view exists.
     */
    private val binding: FixedUnpaymentAccountsFragmentBinding get() = getViewBinding() as FixedUnpaymentAccountsFragmentBinding

    /**
     * Returns false so the base fragment's default toolbar setup is not used; titles go to the
     * host activity through setTitle instead.
     */
    override fun isInitToolbarDefault(): Boolean = false

    /**
     * Dagger injects this instance and Moxy is then handed it through providePresenter, so
     * inject() has to run first or the lateinit read throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: UnpaymentAccountsPresenter

    /**
     * The same subject is read by the subscription set up in onViewCreated and written to when an
     * address is picked in the address dialog.
     */
    @Inject
    @Named("NAMED_SUBJECT_JKH_ADDRESS")
    lateinit var subjectJkhAddress: PublishSubject<JkhAddress>

    @ProvidePresenter
    fun providePresenter(): UnpaymentAccountsPresenter = presenter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Group items get a group view; every other view type gets a month view.
        val view: ABaseView<*> = if (viewType == TYPE_GROUP) UnpaymentGroupView(parent.context)
        else UnpaymentGroupMonthView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Rows bind themselves, so a bare anonymous holder is enough.
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * The casts depend on getItemViewType: groups go to group views and everything else is cast to
     * UnPaymentAccount. Each month view also receives all UnPaymentAccount items currently in the
     * list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: List<Any>) {
        when (val v = holder.itemView) {
            is UnpaymentGroupView -> v.bind(View.OnClickListener { onDetailGroup(data[position] as UnPaymentGroup) }, presenter, data[position] as UnPaymentGroup)
            is UnpaymentGroupMonthView -> v.bind({
                context?.let { ctx ->
                    val intent = Intent(context, UnpaymentDetailActivity::class.java)
                    // The value reported by the month view's click becomes the title date on the
                    // detail screen.
                    intent.putExtra("TITLE_DATE_KEY", it)
                    intent.putExtra("UNPAYMENTACCOUNT_KEY", data[position] as UnPaymentAccount)
                    // chosenAddress may be null here, and it is passed on as it stands.
                    intent.putExtra("CHOOSEN_ADDRESS_KEY", presenter.chosenAddress)
                    ctx.startActivity(intent)
                }
            }, data[position] as UnPaymentAccount, presenter, data.filterIsInstance<UnPaymentAccount>())
        }
    }

    /**
     * Anything that is not an UnPaymentGroup is treated as a month row.
     */
    override fun getItemViewType(item: Any): Int = if (item is UnPaymentGroup) TYPE_GROUP else TYPE_MONTH

    override fun inject() {
        // Fills presenter and subjectJkhAddress; this has to happen before the presenter field is
        // read.
        App.components.jkhComponent.inject(this)
    }

    /**
     * Subscription to subjectJkhAddress; it is disposed before each resubscribe and again in
     * onDestroy.
     */
    private var disposable: Disposable? = null

    /**
     * Title restored in onResume; it becomes the producer name when a group is opened.
     */
    private var actualToolbarTitle: String = "ЖКХ"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The starting address comes from the arguments written by create() and may be null.
        presenter.chosenAddress = getJkhAddress()

        binding.flAddress.setOnClickListener {
            presenter.onChoiceAddressClicked()
        }

        binding.btnPay.setOnClickListener {
            // The bottom sheet offers the variants the presenter computed, and the chosen PayType
            // goes back to the presenter.
            BottomSheetPayFragment.show(childFragmentManager, presenter.getCalculatedPaymentVariants(),
                onCancel = {},
                onPay = {
                    presenter.onPayBtnClicked(it)

                    if (it == PayType.GPAY) {
                        StatHelper.logStat("ЖКХ. Оплата через Google Pay")
                    }
                }
            )
        }

        // Makes two phrases of the agreement text clickable, and each one opens its own document
        // in OfferActivity.
        binding.tvAgreement.makeLinks(R.color.accent_text_color, true,
            Pair(resources.getString(R.string.jkh_agreement_offer_pay_link_policy),
                View.OnClickListener {
                    OfferActivity.show(requireActivity(), "https://portal.example/static-web/docs/policy.pdf")
                }),
            Pair(resources.getString(R.string.jkh_agreement_offer_pay_link_offer),
                View.OnClickListener {
                    OfferActivity.show(requireActivity(), "https://portal.example/static-web/docs/oferta.pdf")
                })
        )

        // The confirm button needs a chosen address and throws IllegalStateException when there is
        // none.
        binding.btnConfirm.setOnClickListener {
            ConfirmAddressActivity.show(
                it.context,
                presenter.chosenAddress ?: throw IllegalStateException("Address undefined")
            )
        }

        // Addresses sent by this fragment itself are skipped once
        disposable?.dispose()
        // Disposing first leaves a single subscription when the view is recreated for the same
        // fragment instance.
        disposable = subjectJkhAddress.subscribe { jkhAddress ->
            if (!isSelfSendJkh && jkhAddress != null) {
                // When the presenter reports true, the open group is dropped so the next setGroups
                // shows the group list instead of reopening a group.
                presenter.onAddressChoosen(jkhAddress) {
                    if (it) unPaymentGroup = null
                }
            }
            // The flag is cleared on every emission, so only one emission is skipped. For example,
            // picking address A in the dialog sets the flag and calls onNext(A); this subscriber
            // skips A and clears the flag, and a later address B is handled.
            isSelfSendJkh = false
        }
    }

    /**
     * Disposal is tied to the fragment's destruction, not its view's, so the subscription lives
     * across view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun showPayWebScreen(address: JkhAddress, data: PaymentDTO) {
        PaymentActivity.show(activity, address, data)

    }

    override fun showPayVerifyWebScreen(html: String, data: PaymentDTO) {
        PaymentActivity.showVerifyScreen(activity, html, data)
    }

    /**
     * RESULT_OK is set on the host activity before the success dialog; the activity is finished
     * from that dialog's callback. Nothing is shown when the fragment has no context.
     */
    override fun closeSuccess() {
        requireActivity().setResult(Activity.RESULT_OK, Intent())

        context?.let {
            Tools.showMaterialDialog(
                it,
                null,
                resources.getString(R.string.jkh_pay_success),
                "ОК",
                null,
                { requireActivity().finish() },
                null
            )
        }
    }

    /**
     * Hides the loader before showing the message so the content becomes visible again.
     */
    override fun closeFail(message: String) {
        showLoadingProgress(false)
        toast(message)
    }

    /**
     * Opens the bank app with the invoice and finishes the host activity, but only while the
     * fragment is attached.
     */
    override fun openSberApp(invoiceId: String) {
        context?.let {
            SberbankOnlineManager().openSberbankOnline(it, invoiceId)
            activity?.finish()
        }
    }

    override fun openSbpDialog(link: String) {
        // Records under the public key IS_SBP_DIALOG_SHOWED that the bank-choice dialog was shown.
        RAMStorage.put(IS_SBP_DIALOG_SHOWED, true)
        FastPayDialogFragment.Builder()
            .setLink(link)
            .setTitle("Выберите банк \n для подтверждения оплаты")
            .setNeedUpdateListener {
                // When the dialog reports it needs an update, this is sent to ErrorReport as an
                // illegal state.
                if (it) {
                    ErrorReport.illegalState("Need update FastPay (SBP list)")
                }
            }
            .create()
            .show(childFragmentManager, "SpbBanksDialog")
    }

    /**
     * Last group list from the presenter, kept so onBackPressed can rebuild the list.
     */
    private var groups: List<UnPaymentGroup>? = null

    /**
     * If a group is open, it is reopened from the fresh list by id, or from the old snapshot when
     * that id is gone, and the return skips the group list. For example, with group 5 open, a
     * refresh that still contains id 5 shows its new accounts.
     */
    override fun setGroups(groupList: List<UnPaymentGroup>) {
        groups = groupList
        unPaymentGroup?.let { self ->
            val group = groupList.find { it.id == self.id }
            onDetailGroup(group ?: self)
            return
        }
        getAdapter().clear()
        getAdapter().setData(mutableListOf<Any>().also {
            it.addAll(groupList)
        })
    }

    /**
     * Replaces the list with the group's accounts and marks the group as open, which setGroups and
     * onBackPressed both check.
     */
    private fun onDetailGroup(group: UnPaymentGroup) {
        getAdapter().clear()
        unPaymentGroup = group
        binding.tvFragmentTitle.text = "Начислено за ${group.name}"

        getAdapter().setData(mutableListOf<Any>().also {
            it.addAll(group.accounts)
        })

        // The title comes from the first producer of the first account. An empty list or any other
        // exception here is caught, and the title stays as it was.
        try {
            val producerName = group.accounts[0].producers[0].producerName()
            if (!producerName.isNullOrBlank()) {
                StatHelper.logStat("ЖКХ. Открыл детальку поставщика (М)", StatAttr().put("группа", group.name).put("название поставщика", producerName))
                actualToolbarTitle = producerName
                setTitle(producerName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getGooglePayToken(sum: Double) {
    }

    /**
     * Reflects the presenter's processing state on the pay button.
     */
    override fun showProcessing(show: Boolean) {
        binding.btnPay.isProcessing = show
    }

    /**
     * Checks are applied in order, and each one returns early: no address, then unconfirmed, then
     * hidden, then the normal layout. hasDebt is read from the adapter, so the list must already
     * be set. For example, 2 items and an available address show the pay block, while 0 items show
     * the all-ok panel.
     */
    override fun showUnPaymentData(address: JkhAddress?, allMoney: Float, bankCommission: Long) {
        if (address == null) {
            gone(binding.llPayContainer, binding.llAllOk, binding.llAddressNotAvailable, binding.llAgreePolicyOffer,
                binding.btnPay, binding.llHideAddress, binding.ivBanner, binding.btnHideAddress)
            binding.llAddressNotFound.visible()
            return
        } else {
            binding.llAddressNotFound.gone()
        }

        binding.etAddress.setText(address.stringAddress)

        when {
            !address.isConfirmAddress -> {
                gone(
                    binding.llPayContainer, binding.llAllOk, binding.llAgreePolicyOffer, binding.btnPay, binding.rvList,
                    binding.llHideAddress, binding.ivBanner, binding.btnHideAddress
                )
                binding.llAddressNotConfirmed.visible()
                return
            }
            else -> binding.llAddressNotConfirmed.gone()
        }

        // A hidden address keeps only the hidden-address panel, whose button toggles the hidden
        // state back.
        if (address.isHidden) {
            gone(
                binding.llPayContainer, binding.llAllOk, binding.llAgreePolicyOffer, binding.btnPay,
                binding.rvList, binding.ivBanner, binding.btnHideAddress
            )

            binding.llHideAddress.visible()
            binding.btnShowAddress.setOnClickListener {
                presenter.toggleHiddenAddress(address.addressId)
            }
        } else {
            binding.llHideAddress.gone()

            val hasDebt = getAdapter().getItemCount() > 0
            val allOk = address.isAvailable

            binding.llPayContainer.visible(hasDebt && allOk)
            binding.llAllOk.visible(!hasDebt && allOk)
            // An unavailable address shows its own panel, and the pay block stays hidden whatever
            // the debt.
            binding.llAddressNotAvailable.visible(!allOk)

            binding.llAgreePolicyOffer.visible(hasDebt)
            binding.btnPay.visible(hasDebt)
            binding.btnHideAddress.visible(hasDebt)
            // Hiding the address also asks the presenter for the hide-address onboarding.
            binding.btnHideAddress.setOnClickListener {
                presenter.toggleHiddenAddress(address.addressId)
                presenter.getHideAddressOnboard(address.addressId)
            }

            // The banner is only shown when the address has an image URL. Its visibility is saved
            // in isBannerVisible so that onStart can apply it again; without a URL the old value
            // stays.
            context?.let { ctx ->
                address.addAddressImageUrl?.let {
                    isBannerVisible = hasDebt && allOk
                    binding.ivBanner.visible(isBannerVisible)
                    Glide.with(ctx).load(it).into(binding.ivBanner)
                }

                binding.ivBanner.setOnClickListener {
                    ProfileJkhActivity.show(ctx, true)
                }

                // The pay button needs a positive amount and a ticked agreement. The listener
                // keeps this call's allMoney and is replaced on the next call, so with allMoney
                // 0.0 the button stays disabled even when the box is ticked.
                binding.checkAgreement.setOnCheckedChangeListener { _, isChecked ->
                    presenter.onAgreementClicked(isChecked)
                    enableConnectBtn(allMoney > 0f && isChecked)
                }

                // Sets the starting enabled state from the current checkbox value.
                enableConnectBtn(allMoney > 0f && binding.checkAgreement.isChecked)
            }
        }

    }

    override fun enableConnectBtn(enable: Boolean) {
        binding.btnPay.isEnabled = enable
    }

    override fun setPlaceholderState(state: IJkhView.PlaceholderState) {
    }

    /**
     * Swaps the content for the loader. The status panels are hidden in both directions, so after
     * loading they stay hidden until showUnPaymentData runs again.
     */
    override fun showLoadingProgress(show: Boolean) {
        binding.flAddressContainer.visible(!show)
        binding.llAgreePolicyOffer.visible(!show)
        binding.btnPay.visible(!show)
        binding.loaderView.visible(show)
        binding.rvList.visible(!show)
        binding.llPayContainer.visible(!show)
        binding.tvFragmentTitle.visible(!show)
        binding.ivBanner.visible(!show)

        gone(binding.btnHideAddress, binding.llHideAddress, binding.llAddressNotConfirmed,
            binding.llAllOk, binding.llAddressNotAvailable)
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun showOnboardDialog(onboardModel: OnboardModel) {
        // When the model has no view, nothing is shown and no stat is logged.
        onboardModel.view?.run {
            OnboardingWelcomeFragment.create(
                "ЖКХ. Отображение онбординга СБП: отлично (М)",
                "ЖКХ. Отображение онбординга СБП: закрыт (М)",
                null,
                this,
                onboardModel.isFullscreen
            ).also { fragment ->
                fragment.show(childFragmentManager, "Welcome_jkh")
            }
            StatHelper.logStat("ЖКХ. Отображение онбординга СБП (М)")
        }
    }

    override fun showOnboardHideAddress(onboardModel: OnboardModel) {
        onboardModel.view?.run {
            OnboardingWelcomeFragment.create(
                null,
                null,
                null,
                this,
                onboardModel.isFullscreen
            ).apply {
                // When the hide-address onboarding closes, the host activity is asked to refresh.
                setOnHideListener(object : ABaseDialogFragment.IOnHideListener {
                    override fun onHide(fragment: ABaseDialogFragment<*>) {
                        this@UnpaymentAccountsFragment.updateView()
                    }

                })
            }.also { fragment ->
                fragment.show(childFragmentManager, "hide_address_jkh")
            }
        }
    }

    /**
     * Shows a single-choice list preselected at chosenAddressPosition. Because a positive button
     * is present, the library reports the choice when it is pressed.
     */
    override fun showAddressListDialog(addresses: List<JkhAddress>, chosenAddressPosition: Int) {
        activity?.also {
            MaterialDialog(it).show {
                title(text = "Выберите адрес")
                cornerRadius(16f)
                listItemsSingleChoice(items = addresses.map { it.stringAddress }, initialSelection = chosenAddressPosition) { _, index, _ ->
                    val address = addresses[index]
                    presenter.onAddressChoosen(address) {
                        // On success the open group is dropped and the address is published to
                        // other subscribers; the flag makes this fragment's own subscriber skip
                        // the echo.
                        if (it) {
                            unPaymentGroup = null
                            isSelfSendJkh = true
                            subjectJkhAddress.onNext(address)
                        }
                    }
                }
                positiveButton(R.string.btn_choose)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled Google Pay result hides the loader and brings the content back.
        if (requestCode == RootJkhScreenActivity.REQUEST_GPAY && resultCode == Activity.RESULT_CANCELED) {
            showLoadingProgress(false)
        }
    }

    /**
     * Null when no arguments exist or create() received no address.
     */
    private fun getJkhAddress(): JkhAddress? = arguments?.getParcelable(ARG_ADDRESS)

    /**
     * Non-null while one group's accounts are listed instead of the group list.
     */
    private var unPaymentGroup: UnPaymentGroup? = null
    private var isBannerVisible: Boolean = false

    /**
     * Set just before this fragment publishes an address, and cleared by the next emission.
     */
    private var isSelfSendJkh: Boolean = false

    companion object {
        private const val ARG_ADDRESS = "ARG_ADDRESS"

        /**
         * Public RAMStorage key written by openSbpDialog.
         */
        const val IS_SBP_DIALOG_SHOWED = "ON_SBP_DIALOG_SOWED"

        /**
         * View types returned by getItemViewType and checked in onCreateViewHolder.
         */
        private const val TYPE_GROUP = 1
        private const val TYPE_MONTH = 2

        @JvmStatic
        fun create(jkhWidgetAddress: JkhAddress? = null): UnpaymentAccountsFragment {
            return UnpaymentAccountsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ADDRESS, jkhWidgetAddress)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applies the banner visibility that showUnPaymentData decided.
        binding.ivBanner.visible(isBannerVisible)
    }

    override fun onResume() {
        super.onResume()

        // Restores the title, which may be the producer name of the open group, and asks the
        // presenter for onboarding on every resume.
        setTitle(actualToolbarTitle)

        presenter.getOnboarding()
    }

    /**
     * The host activity must implement SwipeRefreshLayout.OnRefreshListener, otherwise this throws
     * IllegalStateException.
     */
    override fun updateView() {
        (activity as? SwipeRefreshLayout.OnRefreshListener)?.onRefresh()
            ?: throw IllegalStateException("activity not cast to refreshListener")
    }

    override fun onBackPressed(): Boolean {
        // With a group open, it resets the titles, clears the open group and rebuilds the cached
        // group list; the base class's result is returned either way.
        unPaymentGroup?.let {
            setTitle("ЖКХ")
            unPaymentGroup = null
            binding.tvFragmentTitle.text = "Начислено"
            groups?.let { groupList -> setGroups(groupList) }
        }
        return super.onBackPressed()
    }

    private fun checkGooglePay(call: (Throwable) -> Unit) {
    }

    /**
     * The title is only set when the host is an ABaseActivity; otherwise it is ignored.
     */
    private fun setTitle(title: String) {
        activity?.let {
            if (it is ABaseActivity<*>) {
                it.setToolbarTitle(title)
            }
        }
    }
}
