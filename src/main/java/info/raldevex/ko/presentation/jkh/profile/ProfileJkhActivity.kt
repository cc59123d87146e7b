/*
 * Runs the Jkh profile screen: a refreshable list of connected addresses, the profile phone, links
 * to the offer and policy pages, and a button that opens address connection. On create it needs a
 * stored profile from the presenter and runs the agreement check. Data loads only after an answer
 * that is not a denial. The presenter pushes results back through wait, setAddresses and
 * showProfile, and refresh, delete taps and a successful return from address connection all call
 * the presenter again.
 */
package info.raldevex.ko.presentation.jkh.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh
import info.raldevex.ko.databinding.ActivityJkhProfileBinding
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.jkh.CheckAgreementComponent
import info.raldevex.ko.presentation.jkh.OfferActivity
import info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity
import info.raldevex.ko.utils.setSystemBarPadding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.views.ABaseListActivity

class ProfileJkhActivity :
    ABaseListActivity<JkhAddress, RecyclerView.ViewHolder>
        (ActivityJkhProfileBinding::class.java,R.id.rvList,R.id.srView), IProfileJkhView {


    /**
     * show only sets ADD_ADDRESS_KEY, so a screen opened this way loads through the presenter.
     * JvmOverloads adds a one-argument overload for Java callers, which defaults addConnect to
     * false.
     */
    companion object {
        @JvmStatic
        @JvmOverloads
        fun show(context: Context, addConnect: Boolean = false) {
            val intent = Intent(context, ProfileJkhActivity::class.java)
            intent.putExtra("ADD_ADDRESS_KEY", addConnect)
            context.startActivity(intent)
        }
    }

    /**
     * providePresenter returns this injected field, so inject must run before Moxy asks for the
     * presenter, or the lateinit read throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ProfileJkhPresenter

    @ProvidePresenter
    fun providePresenter(): ProfileJkhPresenter = presenter

    override fun inject() {
        App.components.jkhComponent.inject(this)
    }

    private val onDeleteClicked = { jkhAddress: JkhAddress ->
        presenter.onDeleteAddressClicked(jkhAddress)
    }

    /**
     * viewType is ignored: every row is a new address item view, full width and wrapping its
     * content.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val jkhAddressItemView =
            ProfileJkhAddressItemView(parent.context)
        return object : RecyclerView.ViewHolder(jkhAddressItemView.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }) {

        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: List<JkhAddress>
    ) {
        (holder.itemView as? ProfileJkhAddressItemView)?.let {
            it.bind(data[position], onDeleteClicked)
        }
    }

    override fun provideToolbar(): Toolbar = findViewById(R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackArrow(true)
        setToolbarTitle("Профиль ЖКХ")


        // A missing stored profile is treated as fatal, and the screen crashes instead of opening
        // empty.
        val profile = presenter.profile ?: throw IllegalArgumentException("No profile")

        // 1 — согласие принято, 2 — отказ
        CheckAgreementComponent.checkAgreement(this, profile) {
            // NEED_SEND_AGREE sends the agreement and then falls through to loading. DENIAL_AGREE
            // leaves the screen and skips loading. Any other value loads directly.
            when (it) {
                CheckAgreementComponent.NEED_SEND_AGREE -> {
                    sendJkhAgreement(profile)
                }
                CheckAgreementComponent.DENIAL_AGREE -> {
                    onBackPressed()
                    return@checkAgreement
                }
            }
            // If a profile arrives under PROFILE_JKH_KEY, the presenter is seeded with it.
            // Otherwise it fetches without forcing a cache update. Either way the automatic jump
            // to address connection happens after this.
            intentProfile?.let {
                presenter.initData(it)
            } ?: presenter.loadJkhProfile()

            if (isAddAddress) {
                goToAddAddress()
            }
        }
        findViewById<MaterialButton>(R.id.btnConnectAddress)?.setOnClickListener {
            goToAddAddress()
        }

        findViewById<RelativeLayout>(R.id.rlPublicOffer)?.setOnClickListener {
            // The third argument is true only when profileJkh exists and is_accept_offer equals 1;
            // a null profileJkh gives false.
            OfferActivity.show(
                this@ProfileJkhActivity,
                OfferActivity.OFFER_URL,
                presenter.profileJkh?.is_accept_offer == 1
            )
        }
        findViewById<RelativeLayout>(R.id.rlPolicy)?.setOnClickListener {
            OfferActivity.show(
                this,
                OfferActivity.PRIVACY_URL
            )
        }

        enableEdgeToEdge()
        findViewById<Toolbar>(R.id.toolbar)
            .setSystemBarPadding()
    }

    private fun goToAddAddress() {
        val intent = Intent(this, ConnectAddressActivity::class.java)
        // The current profileJkh goes to the connection screen under the same key this screen
        // reads in intentProfile.
        intent.putExtra("PROFILE_JKH_KEY", presenter.profileJkh)
        startForResult.launch(intent)
    }

    override fun wait(state: Boolean) {
        setRefreshing(state)
    }

    override fun setAddresses(addresses: List<JkhAddress>) {
        // The adapter receives a mutable copy, so later adapter edits do not touch the presenter's
        // list.
        adapter.setData(addresses.toMutableList())
    }

    override fun showProfile(profile: ProfileJkh) {
        findViewById<TextView>(R.id.tvPhoneNumber)?.let {
            // A null phone shows as empty text, and the container is hidden for null or empty
            // values.
            it.text = profile.phone ?: ""
        }
        findViewById<LinearLayout>(R.id.llPhoneContainer)?.setVisibility(!profile.phone.isNullOrEmpty())
    }

    override fun onRefresh() {
        presenter.loadJkhProfile(updateCache = true)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * AndroidX requires. A RESULT_OK return forces a reload that updates the cache; cancelling
     * changes nothing.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                presenter.loadJkhProfile(updateCache = true)
            }
        }

    private val intentProfile: ProfileJkh?
        get() = intent?.getParcelableExtra("PROFILE_JKH_KEY")

    private val isAddAddress: Boolean
        get() = intent?.getBooleanExtra("ADD_ADDRESS_KEY", false) ?: false

    private fun sendJkhAgreement(profile: Profile) {
        presenter.sendAccept()
        // The flag is set before updateProfile so that the profile passed on already carries the
        // acceptance.
        profile.isAcceptedJkh = true
        presenter.updateProfile(profile)
    }

}
