/*
 * Shows the payment-history checks for one address in a list and reacts to calls from an injected
 * Moxy presenter that show loading, the checks, placeholders, the address and an address picker.
 * Address choices are shared with other screens through an injected PublishSubject. When a choice
 * is made in this fragment's own dialog, it tells the presenter directly and then publishes the
 * address with isSelfSendJkh set, so its own subscriber skips that echo. Tapping a check opens a
 * bottom sheet offering email or PDF delivery. The PDF path waits for a runtime permission, so the
 * tapped check is kept in fields until the result arrives.
 */
package info.raldevex.ko.presentation.jkh.history

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.jkh.HistoryPayment
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.databinding.FragmentHistoryBinding
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.images.IOnBackPressed
import info.raldevex.ko.presentation.jkh.IJkhView
import info.raldevex.ko.presentation.jkh.toResources
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseListFragment

class HistoryFragment : ABaseListFragment<Any, RecyclerView.ViewHolder>(FragmentHistoryBinding::class.java, R.id.rvList), IHistoryView, IOnBackPressed {
    private val ARG_ADDRESS = "ARG_ADDRESS"
    private val TYPE_CHECK = 1
    /**
     * Id and date of the last tapped check, set in showSelectDialog and read by the permission
     * callback, which has no other access to them.
     */
    private var paymentId: Int? = null
    private var disposable: Disposable? = null
    // Set when this fragment publishes the address itself, so the echo from the subject is ignored
    private var isSelfSendJkh = false
    private var date: String = ""

    private val binding: FragmentHistoryBinding
        get() = viewBinding as FragmentHistoryBinding

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. When access is granted it downloads the PDF for the stored
     * check. When access is denied and no rationale should be shown, the user is told to grant
     * access in system settings.
     */
    private val requestWritePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                paymentId?.let {
                    presenter.downloadPDF(it, date)
                }
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showMessage("Необходимо предоставить приложению доступ к памяти в системных настройках")
                }
            }
        }

    companion object {
        /**
         * A null address is allowed and is stored under the same key that getJkhAddress reads
         * back.
         */
        fun create(jkhWidgetAddress: JkhAddress? = null): HistoryFragment {
            val fragment = HistoryFragment()
            val args = Bundle()
            args.putParcelable("ARG_ADDRESS", jkhWidgetAddress)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Dagger fills this field and providePresenter hands it to Moxy, so inject must have run
     * before Moxy asks for the presenter, or the lateinit read fails.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: HistoryPresenter

    @ProvidePresenter
    fun providePresenter(): HistoryPresenter = presenter

    @Named("NAMED_SUBJECT_JKH_ADDRESS")
    @Inject
    lateinit var subjectJkhAddress: PublishSubject<JkhAddress>

    override fun inject() {
        App.components.jkhComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so the presenter gets the argument address again
        // (null when none was passed).
        presenter.chosenAddress = getJkhAddress()

        binding.flAddress.setOnClickListener { presenter.onChoiceAddressClicked() }
        // A subscription from an earlier view is disposed here; the last one is disposed in onDestroy.
        disposable?.dispose()
        // The flag is cleared after every emission, so it suppresses only the next event. For
        // example, picking address A in this fragment's dialog sets the flag, A is skipped here,
        // and a later B from elsewhere reaches the presenter.
        disposable = subjectJkhAddress.subscribe { address ->
            if (!isSelfSendJkh) {
                if (address != null) {
                    presenter.onAddressChosen(address)
                }
            }
            isSelfSendJkh = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * Anything other than a HistoryPayment gets -1 and becomes an empty FrameLayout row.
     */
    override fun getItemViewType(item: Any): Int {
        return when (item) {
            is HistoryPayment -> { TYPE_CHECK }
            else -> { -1 }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == TYPE_CHECK) {
            CheckItemView(parent.context)
        } else {
            FrameLayout(parent.context)
        }
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The holder is a bare wrapper because binding calls methods on the item view itself.
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * Only CheckItemView rows are bound. A tap that reports a null id opens no dialog.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: List<Any>) {
        when (val view = holder.itemView) {
            is CheckItemView -> view.bind(data[position] as HistoryPayment) { id: Int?, date: String ->
                id?.let { showSelectDialog(it, date) }
            }
        }
    }

    /**
     * Hides the empty-history text while loading. The list is cleared unless notClearAdapter is
     * exactly true, so null also clears it.
     */
    override fun wait(show: Boolean, notClearAdapter: Boolean?) {
        setVisibility(binding.flWait, show)
        setVisibility(binding.tvNoHistory, false)
        if(notClearAdapter == true) return
        getAdapter().clear(true)
    }

    override fun showMessage(message: String?) {
        message?.let { toast(it) }
    }

    /**
     * The empty text follows checks.isEmpty(), but an unconfirmed address hides it again and
     * leaves the list as it was. Otherwise the checks are copied into a List<Any> to match the
     * adapter's item type.
     */
    override fun setServices(checks: List<HistoryPayment>, addressNotConfirmed: Boolean) {
        setVisibility(binding.tvNoHistory, checks.isEmpty())
        if (addressNotConfirmed) {
            setVisibility(binding.tvNoHistory, false)
        } else {
            setAddress(presenter.chosenAddress?.stringAddress)
            setPlaceholderState(IJkhView.PlaceholderState.CLEAR)
            val data = mutableListOf<Any>()
            data.addAll(checks)
            getAdapter().setData(data)
        }
    }

    /**
     * chosenAddressPosition preselects a row, and the tapped index maps back into the same
     * addresses list.
     */
    override fun showAddressListDialog(addresses: List<JkhAddress>, chosenAddressPosition: Int) {
        context?.let { context ->
            val materialDialog = MaterialDialog(context)
            materialDialog.title(text = "Выберите адрес")
            materialDialog.cornerRadius(16f)
            materialDialog.listItemsSingleChoice(
                items = (addresses.map { it.stringAddress }),
                initialSelection = chosenAddressPosition
            ) { _, index, _ ->
                addresses[index].let { address ->
                    presenter.onAddressChosen(address)
                    // Set before onNext so that this fragment's own subscriber skips the address
                    // that the presenter already received on the line above.
                    isSelfSendJkh = true;
                    subjectJkhAddress.onNext(address)
                }
            }.positiveButton(R.string.btn_choose)
            materialDialog.show()
        }
    }

    override fun setPlaceholderState(state: IJkhView.PlaceholderState) {
        // The resources are resolved for every state, including CLEAR, which does not use them.
        val (titleResId, subtitleResId, imageResId) = state.toResources(requireContext())

        when (state) {
            IJkhView.PlaceholderState.CLEAR -> {
                binding.rvList.visible()
                binding.llPlaceholder.gone()
                binding.flAddress.visible()
            }
            // With no address there is nothing to show in the address bar, so it is hidden along
            // with the list.
            IJkhView.PlaceholderState.ADD_ADDRESS -> {
                binding.flAddress.gone()
                setPlaceholder(titleResId, subtitleResId, imageResId)
            }
            else -> {
                setPlaceholder(titleResId, subtitleResId, imageResId)
            }
        }
    }

    private fun setPlaceholder(
        titleResId: String?,
        subtitleResId: String?,
        imageResId: Int?
    ) {
        binding.rvList.gone()
        binding.llPlaceholder.visible()
        imageResId?.let { binding.ivPlaceholder.setImageResource(it) }
        binding.tvPlaceholderTitle.text = titleResId
        binding.tvPlaceholderSubtitle.text = subtitleResId
    }

    /**
     * A null address switches the screen to the ADD_ADDRESS placeholder instead of showing an
     * empty bar.
     */
    override fun setAddress(address: String?) {
        if (address != null) {
            binding.tvAddress.text = address
            binding.flAddress.visible()
        } else {
            setPlaceholderState(IJkhView.PlaceholderState.ADD_ADDRESS)
        }
    }

    /**
     * Stores the check so the asynchronous permission result can still find it. The email branch
     * asks for an address when the presenter holds none or a blank one and saves it through
     * saveMail. Otherwise it sends the check straight away.
     */
    private fun showSelectDialog(paymentId: Int, date: String) {
        this.paymentId = paymentId
        this.date = date
        StatHelper.logStat("ЖКХ. Открытие окна по сохранению чека (М)")
        BottomSheetSaveCheckFragment.show(
            childFragmentManager,
            email = {
                StatHelper.logStat("ЖКХ. Получил чек на эл. почту (М)")
                if (presenter.mail.isNullOrBlank()) {
                    context?.let {
                        Tools.showInputMaterialDialog(
                            it,
                            null,
                            "Пожалуйста, заполните свою почту для отправки чека.",
                            "Продолжить",
                            "Отмена",
                            { mail -> presenter.saveMail(paymentId, mail) },
                            null
                        )
                    }
                } else {
                    presenter.sendCheckToEmail(paymentId)
                }
            },
            pdf = {
                StatHelper.logStat("ЖКХ. Получил чек на пдф. (М)")
                requestWritePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        )
    }

    /**
     * Reads the value written by create. It is null when the fragment was built without arguments.
     */
    private fun getJkhAddress(): JkhAddress? {
        return arguments?.getParcelable(ARG_ADDRESS)
    }

    override fun isInitToolbarDefault() = false
}
