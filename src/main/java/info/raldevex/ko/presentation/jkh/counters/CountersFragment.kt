/*
 * Displays the meter counters of one chosen address as a list that ends in a send button, and adds
 * a flashlight switch with a spotlight hint that is shown until it is closed. The presenter drives
 * the fragment through the view methods. setAddresses picks an address, setAddress asks the
 * presenter to load that address's counters, and setCounters fills the adapter, where
 * getItemViewType separates counter rows from the trailing button row. A chosen address is also
 * published on a shared subject that other screens listen to, and isSelfSendJkh stops this
 * fragment from reloading on its own emission. setPlaceholderState switches between the list and a
 * placeholder for a missing address or missing meters.
 */
package info.raldevex.ko.presentation.jkh.counters

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.shape.RoundedRectangle
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhCounter
import info.raldevex.ko.data.model.rest.jkh.JkhWidgetCounter
import info.raldevex.ko.databinding.FragmentJkhCountersBinding
import info.raldevex.ko.presentation.common.MainButton
import info.raldevex.ko.presentation.common.dialog.CareView
import info.raldevex.ko.presentation.images.IOnBackPressed
import info.raldevex.ko.presentation.jkh.IJkhView
import info.raldevex.ko.presentation.jkh.toResources
import info.raldevex.ko.presentation.main.spotlight.SpotlightHelper
import info.raldevex.ko.presentation.main.spotlight.SpotlightOverlay
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Flashlight
import info.raldevex.ko.utils.Tools
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultProvider
import soft.eac.appmvptemplate.common.childViews
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseListFragment

class CountersFragment : ABaseListFragment<Any, RecyclerView.ViewHolder>(
    FragmentJkhCountersBinding::class.java,
    R.id.rvList
), ICountersView, IOnBackPressed {

    companion object {
        private const val ARG_COUNTER = ""
        private const val FLASHLIGHT_KEY = "FLASHLIGHT_KEY"

        /**
         * Read from App.storage once, when the companion is first loaded. After that only
         * setTutorialShowed changes it, and it writes both this in-memory copy and storage, so the
         * hint stays hidden across launches.
         */
        private var isTutorialShowed = App.storage.getBoolean(FLASHLIGHT_KEY, false)

        private fun setTutorialShowed(value: Boolean) {
            isTutorialShowed = value
            App.storage.put(FLASHLIGHT_KEY, value).apply()
        }

        /**
         * A null counter is still put into the arguments. getAddress then finds nothing, and
         * setAddresses falls back to the first address.
         */
        fun create(counter: JkhWidgetCounter? = null): CountersFragment {
            return CountersFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_COUNTER, counter) }
            }
        }

        /**
         * View types returned by getItemViewType: each JkhCounter is a counter row, and any other
         * item is the send button.
         */
        private const val TYPE_COUNTER = 1
        private const val TYPE_BUTTON = 2
    }

    private val binding get() = getViewBinding() as FragmentJkhCountersBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: CountersPresenter

    @ProvidePresenter
    fun providePresenter(): CountersPresenter = presenter

    @Inject
    @Named("NAMED_SUBJECT_JKH_ADDRESS")
    lateinit var subjectJkhAddress: PublishSubject<JkhAddress>

    private var address: JkhAddress? = null
    private var addresses: List<JkhAddress>? = null

    /**
     * The MainButton found in the most recently inflated button row. The click wiring in
     * onBindViewHolder and the enabling in changeListener both act on this reference.
     */
    private var btnSend: MainButton? = null

    private var disposable: Disposable? = null
    private var spotlight: Spotlight? = null

    private var widgetCounter: JkhWidgetCounter? = null

    /**
     * Set just before this fragment publishes its own address choice. The subscriber then skips
     * that emission and resets the flag.
     */
    private var isSelfSendJkh = false

    override fun inject() {
        App.components.jkhComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An address published from elsewhere is loaded with a forced update. The flag is cleared
        // after every emission, whether or not it was acted on.
        disposable = subjectJkhAddress.subscribe {
            if (!isSelfSendJkh && it != null) setAddress(it, true)
            isSelfSendJkh = false
        }
        if (Flashlight.isFlashAvailable(view.context)) {
            val flashlight = Flashlight.create(view.context, activity as? IOnRequestPermissionsResultProvider)
            binding.bsvFlashlight.visible()
            // The switch is wired only when the device has a flash. The value passed back by the
            // callback is written to the switch, so the switch shows the state the flashlight
            // reports.
            binding.bsvFlashlight.setOnCheckedChangeListener { _, isChecked ->
                flashlight.switch(isChecked) {
                    binding.bsvFlashlight.isChecked = it
                }
                if (isChecked) StatHelper.logStat("Включение фонарика")
            }
        }
    }

    override fun isInitToolbarDefault() = false

    override fun onResume() {
        super.onResume()
        // The delay gives the switch time to be laid out, because showFlashlightTutorial sizes the
        // highlight from the switch's height and width.
        if (!isTutorialShowed && Flashlight.isFlashAvailable(requireContext())) postDelayed({ showFlashlightTutorial() }, 500L)
    }

    override fun onPause() {
        super.onPause()
        // Unchecking fires the change listener set in onViewCreated, so the torch is switched off
        // whenever the screen pauses.
        binding.bsvFlashlight.isChecked = false
    }

    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing again does no harm. After onDestroyView the field is already null, so this
        // call does nothing.
        disposable?.dispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Non-counter rows inflate the button layout with no parent, so layout params are set
        // explicitly below. The first MainButton inside that layout becomes btnSend.
        val view = if (viewType == TYPE_COUNTER) MeterItemView(parent.context) else
            layoutInflater.inflate(R.layout.view_main_button, null).also {
                btnSend = it.childViews(MainButton::class.java)[0]
                btnSend?.titleColor = Color.parseColor("#FFFFFF")
            }
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return CountersViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, data: List<Any>
    ) {
        holder.itemView.apply {
            when (this) {
                is MeterItemView -> bind(data[position] as JkhCounter, changeListener)
                is FrameLayout -> btnSend?.setOnClickListener {
                    getAdapter().getData().filterIsInstance<JkhCounter>().filter { it.isChanged() }.takeIf { it.isNotEmpty() }
                        ?.also { counters ->
                            address?.also { address ->
                                if (address.isSendMeters) presenter.sendMeters(address, counters)
                                else toast("Совершите первую оплату для получения возможности передавать счетчики")
                            } ?: toast("Ошибка: Не указан адрес")
                        } ?: toast("Измените хотя бы один счетчик")
                }
            }
        }
    }

    /**
     * Any value edit enables the send button. A rename goes straight to the presenter instead of
     * waiting for a send.
     */
    private val changeListener = object: IMeterChangeListener {
        override fun onChangeValue(meterData: JkhCounter) {
            btnSend?.isEnabled = true
        }

        override fun onChangeName(meterData: JkhCounter) {
            presenter.changeName(meterData)
        }
    }

    override fun getItemViewType(item: Any): Int = if (item is JkhCounter) TYPE_COUNTER else TYPE_BUTTON

    override fun wait(state: Boolean) {
        binding.flWait.visible(state)
    }

    override fun setAddresses(addresses: List<JkhAddress?>?, needUpdate: Boolean) {
        // A null list and null entries both reduce to an empty list, which shows the add-address
        // placeholder and hides the wait indicator.
        val addresses = addresses.orEmpty().filterNotNull()
        this.addresses = addresses
        if (addresses.isEmpty()) {
            binding.flAddress.setOnClickListener(null)
            setPlaceholderState(IJkhView.PlaceholderState.ADD_ADDRESS)
            wait(false)
            return
        }
        binding.flAddress.setOnClickListener {
            MaterialDialog(binding.flAddress.context).show {
                title(text = "Выберите адрес")
                cornerRadius(16f)
                // The dialog preselects the current address by addressId, or the first item when
                // no address is set. A pick loads that address without forcing an update and then
                // broadcasts it.
                listItemsSingleChoice(
                    items = addresses.map { it.stringAddress },
                    initialSelection = this@CountersFragment.address?.let { address ->
                        addresses.indexOfFirst { it.addressId == address.addressId }
                    } ?: 0
                ) { _, index, _ ->
                    addresses[index].also {
                        setAddress(it, false)
                        // This must be set before onNext. The subscriber is called synchronously,
                        // and the flag makes it ignore this emission instead of loading the
                        // address a second time.
                        isSelfSendJkh = true
                        subjectJkhAddress.onNext(it)
                    }
                }
                positiveButton(R.string.btn_choose)
            }
        }
        // The remembered widget counter, taken from an earlier setAddress or from the fragment
        // arguments, is matched by addressId. For example, if it holds addressId 7 and the list
        // has that address at index 2, index is 2. No widget counter or no match gives -1.
        val index = getAddress()?.also { setPlaceholderState(IJkhView.PlaceholderState.CLEAR) }?.let { selectAddress ->
            addresses.indexOfFirst { it.addressId == selectAddress.addressId }
        } ?: -1
        // Falls back to the first address when the stored one is missing from the list
        val position = if (index >= 0 || addresses.isEmpty()) index else 0
        if (position > -1) setAddress(addresses[position], needUpdate = needUpdate)
    }

    override fun setAddress(address: JkhAddress?, needUpdate: Boolean) {
        // A null address throws here.
        val address = address!!
        // Replacing widgetCounter makes later setAddresses calls keep this address selected
        // instead of the one from the arguments.
        widgetCounter = JkhWidgetCounter(addressId = address.addressId)
        this@CountersFragment.address = address
        binding.flAddress.visible(true)
        binding.tvAddress.text = address.stringAddress
        presenter.loadCounters(address, needUpdate)
        setPlaceholderState(IJkhView.PlaceholderState.CLEAR)
    }

    override fun setCounters(counters: List<JkhCounter>) {
        getAdapter().setData(arrayListOf<Any>().apply {
            addAll(counters)
            // The string is a marker item for the send-button row. It is appended only when there
            // is at least one counter, so an empty result shows the meters-not-available
            // placeholder and no button.
            if (counters.isNotEmpty()) add("button")
        })
        setPlaceholderState(
            if (counters.isEmpty()) IJkhView.PlaceholderState.METERS_NOT_AVAILABLE
            else IJkhView.PlaceholderState.CLEAR
        )
    }

    override fun showAddressListDialog(addresses: List<JkhAddress>, chosenAddressPosition: Int) {}

    override fun onUpdate(counter: JkhCounter) {
        getAdapter().run {
            // Finds the row by equality with the given counter and refreshes only that position.
            update(getData().indexOf(counter))
        }
    }

    override fun onSuccess() {
        // Nothing is shown once the fragment has no context. Closing the result dialog opens
        // CareView.
        val ctx = context ?: return
        val dialog = Dialog(ctx)
        dialog.addContentView(ResultSendCountersView(ctx).apply {
            setOnClickListener { dialog.dismiss() }
        }, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        // The transparent window background leaves only the result view visible.
        dialog.setOnShowListener { dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        dialog.setOnDismissListener { CareView.show(ctx) }
        dialog.show()
    }

    override fun onError(isDialog: Boolean) {
        // When isDialog is true, a warning dialog built on ResultSendCountersView, with its own
        // icon and texts, is shown. Otherwise only a toast appears.
        if (isDialog) context?.run {
            Dialog(this).also {
                it.addContentView(ResultSendCountersView(this).apply {
                    iconId = R.drawable.ic_warning
                    title = "Что-то пошло не так!"
                    desc = "Попробуйте еще раз"
                    setOnClickListener { _ -> it.dismiss() }
                }, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
                it.setOnShowListener { _ -> it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
            }.show()
        } else toast("Произошла ошибка. Пожалуйста, повторите операцию")
    }

    override fun setPlaceholderState(state: IJkhView.PlaceholderState) {
        val (title, subtitle, icon) = state.toResources(requireContext())
        // CLEAR restores the list and the address bar. ADD_ADDRESS also hides the address bar. Any
        // other state shows the placeholder and leaves the address bar as it was.
        when(state) {
            IJkhView.PlaceholderState.CLEAR -> {
                binding.rvList.visible()
                binding.flAddress.visible()
                binding.llPlaceholder.gone()
            }
            IJkhView.PlaceholderState.ADD_ADDRESS -> {
                binding.flAddress.gone()
                setPlaceholder(title, subtitle, icon)
            }
            else -> {
                setPlaceholder(title, subtitle, icon)
            }
        }
    }

    private fun setPlaceholder(title: String?, subtitle: String?, @DrawableRes icon: Int?) {
        binding.rvList.gone()
        binding.llPlaceholder.visible()
        // A null icon leaves the placeholder showing whatever image it had before.
        icon?.also(binding.ivPlaceholder::setImageResource)
        binding.tvPlaceholderTitle.text = title
        binding.tvPlaceholderSubtitle.text = subtitle
    }

    private fun getAddress(): JkhWidgetCounter? {
        // The argument is read only while widgetCounter is empty, and the result is then cached
        // there.
        return widgetCounter ?: (arguments?.getParcelable(ARG_COUNTER) as? JkhWidgetCounter)?.also {
            widgetCounter = it
        }
    }

    private fun showFlashlightTutorial() {
        val activity = context as? Activity ?: return
        // The highlight is the switch's measured size enlarged by 100 in width and 140 in height,
        // with a corner radius of 50. For example, a switch 60 wide and 40 high gives a rectangle
        // 160 wide and 180 high.
        val target = RoundedRectangle(binding.bsvFlashlight.height.toFloat() + 140f, binding.bsvFlashlight.width.toFloat() + 100f, 50f)
        val screenAndStatusBarHeight = Tools.getScreenAndStatusBarHeight(activity.windowManager, activity)
        val helper = SpotlightHelper(screenAndStatusBarHeight)
        val overlay = SpotlightOverlay(
            layoutInflater.inflate(
                R.layout.flashlight_overlay,
                FrameLayout(activity)
            ).apply {
                // The overlay is clickable so that touches on it are consumed instead of passing
                // through to the screen below.
                isClickable = true
            },
            "flashlight"
        )
        helper.addSpotCustomShapeTarget(
            binding.bsvFlashlight,
            overlay,
            SpotlightHelper.AnchorViewGravity.TOP,
            target
        )

        val spotlight = helper.buildSpotlight(
            activity,
            ContextCompat.getColor(activity, R.color.spotlight_background)
        )
        // The hint is recorded as shown only from this close button.
        overlay.view.findViewById<View>(R.id.ivCloseFlashlight).setOnClickListener {
            finishShowTutorial()
        }
        this.spotlight = spotlight
        spotlight.start()
    }

    private fun finishShowTutorial() {
        setTutorialShowed(true)
        // The field is cleared before finish, so a second call finds nothing to end.
        spotlight?.let {
            spotlight = null
            it.finish()
        }
    }

}
