/*
 * Hosts a screen titled ЖКХ with three tabs (payment, counters, payment history) in a ViewPager2.
 * The companion show methods put intent extras that choose the starting tab and the data handed to
 * each fragment. onCreate first requires a profile from the presenter, then runs an agreement
 * check. Refresh, address, tabs and page selection are wired only inside that check's callback, so
 * a denial leaves before anything is built. The presenter drives the view through
 * IRootJkhScreenView callbacks such as refresh and showError. Results from the offer screen go to
 * the presenter, and GPay results go to the tab fragments.
 */
package info.raldevex.ko.presentation.jkh.root

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhWidgetCounter
import info.raldevex.ko.databinding.ActivityJkhRootBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.jkh.CheckAgreementComponent
import info.raldevex.ko.presentation.jkh.OfferActivity
import info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity
import info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity
import info.raldevex.ko.presentation.jkh.counters.CountersFragment
import info.raldevex.ko.presentation.jkh.history.HistoryFragment
import info.raldevex.ko.presentation.jkh.hybrid.UnPaymentAccountsFragment
import info.raldevex.ko.presentation.jkh.hybrid.cards.CardHolderFragment
import info.raldevex.ko.presentation.jkh.profile.ProfileJkhActivity
import info.raldevex.ko.stats.StatHelper

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.RAMStorage

class RootJkhScreenActivity :
        ABaseActivity<ActivityJkhRootBinding>(ActivityJkhRootBinding::class.java, R.id.container),
        IRootJkhScreenView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * providePresenter returns this field, so it must already be injected through inject() when
     * Moxy asks for a presenter; otherwise lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: RootJkhScreenPresenter

    private val binding: ActivityJkhRootBinding
        get() = viewBinding

    @ProvidePresenter
    fun providePresenter(): RootJkhScreenPresenter = presenter

    override fun inject() {
        App.components.jkhComponent.inject(this)
    }

    companion object {
        const val CHOSEN_JKH_ADDRESS_KEY = "CHOSEN_JKH_ADDRESS_KEY"
        const val CHOSEN_JKH_ADDRESS_ID_KEY = "CHOSEN_JKH_ADDRESS_ID_KEY"
        const val CHOSEN_JKH_COUNTER_KEY = "CHOSEN_JKH_COUNTER_KEY"
        const val CHOSEN_JKH_HISTORY_KEY = "CHOSEN_JKH_HISTORY_KEY"
        const val ADD_ADDRESS_KEY = "ADD_ADDRESS_KEY"
        const val NEED_CONFIRM_ADDRESS_KEY = "NEED_CONFIRM_ADDRESS_KEY"
        const val PROFILE_JKH_KEY = "PROFILE_JKH_KEY"

        /**
         * JvmOverloads gives Java callers overloads for the defaulted parameters. Both flags are
         * stored as boolean extras and read back by isNeedConnectAddress and isNeedConfirmAddress.
         * A null address leaves jkhAddress null, so the screen opens on the payment tab with no
         * chosen address.
         */
        @JvmStatic
        @JvmOverloads
        fun show(context: Context, address: JkhAddress? = null, isConnect: Boolean = false, isConfirm: Boolean = false) {
            context.startActivity(Intent(context, RootJkhScreenActivity::class.java)
                    .putExtra(CHOSEN_JKH_ADDRESS_KEY, address)
                    .putExtra(ADD_ADDRESS_KEY, isConnect)
                    .putExtra(NEED_CONFIRM_ADDRESS_KEY, isConfirm))
        }

        /**
         * The id is wrapped by JkhAddress.create and sent under CHOSEN_JKH_ADDRESS_KEY, so it
         * opens the payment tab like any other address.
         */
        @JvmStatic
        fun show(context: Context, addressId: Int) {
            context.startActivity(Intent(context, RootJkhScreenActivity::class.java)
                    .putExtra(CHOSEN_JKH_ADDRESS_KEY, JkhAddress.create(addressId)))
        }

        @JvmStatic
        fun showCounters(context: Context, counter: JkhWidgetCounter) {
            context.startActivity(Intent(context, RootJkhScreenActivity::class.java)
                    .putExtra(CHOSEN_JKH_COUNTER_KEY, counter))
        }

        /**
         * Puts the same extra as show(context, address), so it behaves like show with both flags
         * false.
         */
        @JvmStatic
        fun showPaymentScreen(context: Context, jkhWidgetAddress: JkhAddress) {
            context.startActivity(Intent(context, RootJkhScreenActivity::class.java)
                    .putExtra(CHOSEN_JKH_ADDRESS_KEY, jkhWidgetAddress))
        }

        @JvmStatic
        fun showHistoryScreen(context: Context) {
            context.startActivity(Intent(context, RootJkhScreenActivity::class.java)
                    .putExtra(CHOSEN_JKH_HISTORY_KEY, true))
        }

        /**
         * A null intent and a missing key both give false.
         */
        private fun bool(intent: Intent?, key: String): Boolean = intent?.getBooleanExtra(key, false) ?: false

        /**
         * Results with this request code are passed on to every fragment in onActivityResult.
         */
        const val REQUEST_GPAY = 4221

        private const val PAYMENT_TITLE = "Оплата"
        private const val COUNTERS_TITLE = "Счетчики"
        private const val HISTORY_TITLE = "Платежи"
    }

    override fun provideToolbar(): Toolbar = binding.toolbar

    /**
     * Holds fragment instances built in advance; createFragment returns the same instance each
     * time for a position instead of making a new one.
     */
    private class TabFragmentPageAdapter internal constructor(fa: FragmentActivity,
                                                              private val fragments: List<Fragment>) : FragmentStateAdapter(fa) {

        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int) = fragments[position]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackArrow(true)
        setToolbarTitle("ЖКХ")
        // With no profile, creation fails with IllegalArgumentException before the agreement check
        // runs.
        val profile: Profile = presenter.getProfile()
                ?: throw IllegalArgumentException("No profile")
        // NEED_SEND_AGREE records acceptance and then continues setup. Any other non-denial result
        // loads the profile with true. DENIAL_AGREE calls toBack and returns, so no tabs or
        // refresh listener are set up.
        CheckAgreementComponent.checkAgreement(this, profile) { result ->
            when (result) {
                CheckAgreementComponent.NEED_SEND_AGREE -> sendJkhAgreement(profile)
                CheckAgreementComponent.DENIAL_AGREE -> {
                    toBack()
                    return@checkAgreement
                }
                else -> presenter.loadJkhProfile(true)
            }
            binding.srView.setOnRefreshListener(this)
            val jkhAddress = jkhAddress
            if (jkhAddress != null) initAddress(jkhAddress)
            val jkhCounter = jkhCounter
            // The connect screen opens on top, and the tabs are still built beneath it.
            if (isNeedConnectAddress) ConnectAddressActivity.show(this)
            // The fragment order must match titles and the tab indices used below: 0 payment, 1
            // counters, 2 history.
            val fragments = listOf(
                UnPaymentAccountsFragment.create(jkhAddress),
                CountersFragment.create(jkhCounter),
                HistoryFragment.create(jkhAddress)
            )
            val titles = listOf(
                PAYMENT_TITLE,
                COUNTERS_TITLE,
                HISTORY_TITLE
            )
            binding.viewPager.adapter = TabFragmentPageAdapter(this, fragments)
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = titles[position]
            }.attach()
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The title is reset whenever a tab other than the first is selected. The stat
                    // is logged each time the history tab is selected, not just once.
                    if (position > 0) setToolbarTitle("ЖКХ")
                    if (position == 2) StatHelper.logStat("ЖКХ. Открыл вкладку \"Платежи\" (М)")
                }
            })
            // Address beats counter, and counter beats the history flag. For example, an intent
            // with a counter and the history flag opens tab 1. With no extras it opens tab 0.
            if (jkhAddress != null) {
                binding.viewPager.currentItem = 0
            } else if (jkhCounter != null) {
                binding.viewPager.currentItem = 1
            } else if (jkhHistory) {
                binding.viewPager.currentItem = 2
            } else {
                binding.viewPager.currentItem = 0
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is removed before refreshing, so each time it is set it causes one refresh.
        // onDestroy also clears it so it cannot trigger a later instance.
        if (RAMStorage.has("ON_SBP_DIALOG_SOWED")) {
            RAMStorage.remove("ON_SBP_DIALOG_SOWED")
            onRefresh()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_jkh, menu)
        return true
    }

    /**
     * The profile item returns true itself. The cards item falls through, and super's result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_profile -> {
                val intent = Intent(this, ProfileJkhActivity::class.java)
                intent.putExtra(PROFILE_JKH_KEY, presenter.profileJkh)
                startActivity(intent)
                StatHelper.logStat("ЖКХ. Открыл профиль (М)")
                return true
            }
            R.id.menu_cards -> CardHolderFragment.show(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showConfirmAddress(address: JkhAddress) = ConfirmAddressActivity.show(this, address)

    /**
     * The resource id is resolved to text and passed to the String overload.
     */
    override fun showError(message: Int) = showError(getString(message))

    /**
     * Null messages and a finishing or destroyed activity are skipped. A Snackbar failure is
     * printed instead of thrown.
     */
    override fun showError(message: String?) {
        if (message == null) return
        if (isFinishing || isDestroyed) return
        try {
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
    }

    override fun showLoadingProgress(show: Boolean) {}

    override fun onRefresh() {
        presenter.onRefresh()
    }

    /**
     * Called by the presenter to show or hide the swipe-refresh spinner.
     */
    override fun refresh(state: Boolean) {
        binding.srView.isRefreshing = state
    }

    override fun showErrorActionView(message: String?, action: () -> Unit) {}

    override fun hideErrorActionView() {}

    override fun onDestroy() {
        RAMStorage.remove("ON_SBP_DIALOG_SOWED")
        super.onDestroy()
    }

    /**
     * Only RESULT_OK with data is handled. -1 means the extra is missing, 0 means rejected, and
     * any other value means accepted. For example, 1 calls offerAccepted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OfferActivity.REQUEST_OFFER) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) return
                val value = data.getIntExtra("OFFER_ALREADY_ACCEPTED_KEY", -1)
                if (value == -1) return
                if (value == 0) presenter.offerRejected() else presenter.offerAccepted()
            }
        }
        // GPay results are not handled here. Each fragment currently in the manager receives them.
        if (requestCode == REQUEST_GPAY) {
            supportFragmentManager.fragments.forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Called only when an address extra exists. It pushes the confirm flag and the address into
     * the presenter.
     */
    private fun initAddress(address: JkhAddress) {
        presenter.needConfirmAddress = isNeedConfirmAddress
        presenter.chosenAddress = address
    }

    private val jkhAddress: JkhAddress?
        get() = intent?.getParcelableExtra(CHOSEN_JKH_ADDRESS_KEY)

    private val jkhAddressId: Int
        get() = intent?.getIntExtra(CHOSEN_JKH_ADDRESS_ID_KEY, 0) ?: 0

    private val jkhCounter: JkhWidgetCounter?
        get() = intent?.getParcelableExtra(CHOSEN_JKH_COUNTER_KEY)

    private val jkhHistory: Boolean
        get() = intent?.getBooleanExtra(CHOSEN_JKH_HISTORY_KEY, false) ?: false

    private val isNeedConnectAddress: Boolean
        get() = bool(intent, ADD_ADDRESS_KEY)

    private val isNeedConfirmAddress: Boolean
        get() = bool(intent, NEED_CONFIRM_ADDRESS_KEY)

    /**
     * Sends acceptance to the presenter, marks the profile as accepted locally, and then saves it
     * through the presenter.
     */
    private fun sendJkhAgreement(profile: Profile) {
        presenter.sendAccept()
        profile.isAcceptedJkh = true
        presenter.updateProfile(profile)
    }
}
