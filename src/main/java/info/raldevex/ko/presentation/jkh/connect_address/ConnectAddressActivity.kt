/*
 * Collects a new JKH address on a form and forwards each user action to ConnectAddressPresenter.
 * The presenter answers through the IConnectAddressView methods here. The town, street and house
 * fields ask the presenter for the choice screen. The entity picked there comes back through
 * onActivityResult and goes to the presenter together with its launch type. The offer checkbox
 * starts from the companion's isOfferAccepted flag, and a result from OfferActivity sets it. The
 * screen finishes with RESULT_OK both after a successful connect and when the address still needs
 * confirming.
 */
package info.raldevex.ko.presentation.jkh.connect_address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhAddressEntity
import info.raldevex.ko.databinding.ActivityJkhConnectAddressBinding
import info.raldevex.ko.presentation.common.afterTextChanged
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.jkh.OfferActivity
import info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity
import info.raldevex.ko.presentation.jkh.connect_address.choice.ChoiceEntityAddressActivity
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Connects a new JKH address: town, street and house from the JKH directory (each picked in
 * ChoiceEntityAddressActivity), then the flat number, with the offer accepted.
 */
class ConnectAddressActivity :
    ABaseActivity<ActivityJkhConnectAddressBinding>(ActivityJkhConnectAddressBinding::class.java),
    IConnectAddressView {

    /**
     * Dagger fills this in inject(), and providePresenter hands the same instance to Moxy. It must
     * be set before Moxy asks, or reading the lateinit property throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ConnectAddressPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding: ActivityJkhConnectAddressBinding
        get() = viewBinding

    override fun inject() {
        App.components.jkhComponent.inject(this)
    }

    override fun provideToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackArrow(true)
        setToolbarTitle("Добавление адреса")

        binding.etTown.setOnClickListener { presenter.onChoiceEntityClicked(ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_TOWN) }
        binding.etStreet.setOnClickListener { presenter.onChoiceEntityClicked(ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_STREET) }
        binding.etHouse.setOnClickListener { presenter.onChoiceEntityClicked(ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_HOUSE) }
        // The flat number is trimmed before the presenter sees it, so input of spaces alone
        // arrives as an empty string.
        binding.etFlat.afterTextChanged { presenter.onFlatNumberChanged(it.trim()) }

        // The box is set before its listener is attached, so restoring the shared flag does not
        // call onOfferClicked.
        binding.checkOffer.isChecked = isOfferAccepted
        binding.checkOffer.setOnCheckedChangeListener { _, isChecked -> presenter.onOfferClicked(isChecked) }
        // OfferActivity gets the current acceptance. Its answer, returned under REQUEST_OFFER,
        // sets the box in onActivityResult.
        binding.tvOffer.setOnClickListener { OfferActivity.show(this as Activity, OfferActivity.OFFER_URL, isOfferAccepted) }

        binding.btnConnectAddress.setOnClickListener { presenter.onConnectAddressClicked() }
        // The close icon and the background layer both hide the not-available overlay.
        binding.ivCloseDialogNotAvailableAddress.setOnClickListener { showAddressNotAvailable(false) }
        binding.flDialogNotAvailableAddressBg.setOnClickListener { showAddressNotAvailable(false) }
        // The button stays off until enableConnectBtn(true) or the end of a wait.
        enableConnectBtn(false)
    }

    override fun enableConnectBtn(enable: Boolean) {
        binding.btnConnectAddress.isEnabled = enable
    }

    override fun showChosenTown(chosenTown: JkhAddressEntity) {
        binding.etTown.setText(chosenTown.name)
    }

    override fun showChosenStreet(chosenStreet: JkhAddressEntity) {
        binding.etStreet.setText(chosenStreet.name)
    }

    override fun showChosenHouse(chosenHouse: JkhAddressEntity) {
        binding.etHouse.setText(chosenHouse.name)
    }

    override fun showChoiceScreen(typeLaunch: Int, entityId: Int) {
        ChoiceEntityAddressActivity.show(this, typeLaunch, entityId)
    }

    override fun showSuccessConnectAddress() {
        toast("Адрес успешно добавлен")
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Confirmation continues on ConfirmAddressActivity, and this screen still finishes with
     * RESULT_OK, as it does on success.
     */
    override fun showNeedConfirmAddressScreen(address: JkhAddress) {
        ConfirmAddressActivity.show(this, address)
        setResult(RESULT_OK)
        finish()
    }

    override fun showAddressNotAvailable(enable: Boolean) {
        binding.flDialogNotAvailableAddress.setVisibility(enable)
        binding.flDialogNotAvailableAddressBg.setVisibility(enable)
    }

    override fun wait(state: Boolean) {
        showLoadingProgress(state)
        // Ending a wait turns the button back on, whatever the form holds.
        binding.btnConnectAddress.isEnabled = !state
    }

    override fun toast(message: String) {
        showToast(message)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            ChoiceEntityAddressActivity.CHOICE_ADDRESS_REQUEST_CODE -> {
                // A result without a chosen entity is dropped, and a missing launch type is read
                // as 0.
                val entity = data.getParcelableExtra<JkhAddressEntity>(ChoiceEntityAddressActivity.CHOSEN_ENTITY_KEY) ?: return
                val type = data.getIntExtra(ChoiceEntityAddressActivity.TYPE_LAUNCH_KEY, 0)
                presenter.onEntityAddressChosen(entity, type)
            }
            OfferActivity.REQUEST_OFFER ->
                binding.checkOffer.isChecked = data.getBooleanExtra(OfferActivity.OFFER_RESULT_KEY, false)
        }
    }

    /**
     * isOfferAccepted is static, process-wide state. It outlives this activity and is read again
     * on every onCreate.
     */
    companion object {
        /** Whether the offer is accepted; shared by the screen, its presenter and the JKH root. */
        @JvmStatic
        var isOfferAccepted: Boolean = false

        /**
         * The property's own setter already has the JVM name setOfferAccepted, so this function is
         * renamed acceptOffer to avoid a signature clash.
         */
        @JvmStatic
        @JvmName("acceptOffer")
        fun setOfferAccepted(accepted: Boolean) {
            isOfferAccepted = accepted
        }

        @JvmStatic
        fun show(context: Context) {
            // The screen starts without a request code, so this launch gets no result callback.
            context.startActivity(Intent(context, ConnectAddressActivity::class.java))
        }
    }
}
