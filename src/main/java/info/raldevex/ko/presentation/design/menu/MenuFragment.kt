/*
 * Menu screen fragment that shows the user's name, initials and avatar, toggles section tiles by
 * MenuButtonsState, and restyles the JKH tile when a debt is reported. MenuPresenter drives it
 * through the IMenuView methods, which moxy may replay after the view is recreated. Section taps
 * log a stat, then either pass a deep-link intent to the hosting activity or start an activity
 * directly.
 */
package info.raldevex.ko.presentation.design.menu

import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.BackendSelector
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.databinding.FragmentMenuBinding
import info.raldevex.ko.domain.repository.menu.MenuButtonsState
import info.raldevex.ko.presentation.bugreport.BugReportActivity
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABaseFragmentMvp
import info.raldevex.ko.presentation.eds_numbers.EdsNumbersActivity
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenActivity
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setThrottlingClickWithAnim

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.gone

class MenuFragment : ABaseFragmentMvp<FragmentMenuBinding>(FragmentMenuBinding::class.java), IMenuView {

    /**
     * Filled by Dagger in inject(). Moxy gets this same instance through providePresenter, so it
     * must be injected before moxy asks for it, or reading the lateinit field throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MenuPresenter

    @ProvidePresenter
    fun providePresenter(): MenuPresenter = presenter

    override fun inject() {
        App.components.mainComponent.inject(this)
    }

    override fun setProfileData(imageUrl: String, name: String, surname: String) {
        viewBinding.tvNameSurname.text = "$name\n$surname"
        // "Ivan", "Petrov" gives "IP" here and "Ivan\nPetrov" above. An empty name or surname
        // adds no character.
        viewBinding.tvInitials.text = "${name.take(1)}${surname.take(1)}"
        setAvatar(imageUrl)
    }

    /**
     * Each tile's visibility follows its own hidden flag through gone, and each tile is set
     * independently.
     */
    override fun setButtons(buttons: MenuButtonsState) {
        viewBinding.run {
            imvProposals.gone(buttons.isProposalsHidden)
            imvNews.gone(buttons.isNewsHidden)
            imvPolls.gone(buttons.isPollsHidden)
            imvEvents.gone(buttons.isEventsHidden)
            imvJkh.gone(buttons.isJkhHidden)
            imvTourism.gone(buttons.isTourismHidden)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    override fun setJkhDebt(haveDebt: Boolean, immediately: Boolean) {
        // Does nothing when the fragment is not attached to a context.
        val context = context ?: return
        val redColor = context.getColor(R.color.red_error_10)
        val blueColor = context.getColor(R.color.blue_main)
        // When immediately is true the duration is 0 ms instead of 200 ms, for both the colour
        // fade and the icon swap.
        val duration = if (immediately) 0L else 200L

        val imvJkh = viewBinding.imvJkh

        // With a debt the tile fades from blue to red and takes the debt text and icon; without
        // one it fades from red to blue. The fade always starts from the fixed opposite colour,
        // not from the colour the tile currently shows.
        if (haveDebt) {
            imvJkh.changeColor(blueColor, redColor, duration)
            imvJkh.setText(context.getString(R.string.menu_jkh_debt))
            imvJkh.changeIcon(R.drawable.ic_cat, duration)
        } else {
            imvJkh.changeColor(redColor, blueColor, duration)
            imvJkh.setText(context.getString(R.string.menu_jkh))
            imvJkh.changeIcon(R.drawable.ic_menu_jkh, duration)
        }
    }

    private fun setupListeners() {
        val context = requireContext()
        // Null when the host context does not implement DeepLinking.Processor. The deep-link tiles
        // then only log their stat and do nothing else.
        val deepLinksProcessor = context as? DeepLinking.Processor

        viewBinding.imvProposals.setThrottlingClickWithAnim {
            logChangeSectionEvent("переход_в_раздел_сообщений_из_меню")
            deepLinksProcessor?.deeplinkProcessing(
                DeepLinking(this.context)
                    .setDeepLink("proposal")
                    .getIntent()
            )
        }
        viewBinding.imvNews.setThrottlingClickWithAnim {
            logChangeSectionEvent("переход_в_раздел_новости_из_меню")
            deepLinksProcessor?.deeplinkProcessing(
                DeepLinking(this.context)
                    .setDeepLink("news")
                    .getIntent()
            )
        }
        viewBinding.imvPolls.setThrottlingClickWithAnim {
            logChangeSectionEvent("переход_в_раздел_опросы_из_меню")
            deepLinksProcessor?.deeplinkProcessing(
                DeepLinking(this.context)
                    .setDeepLink("poll")
                    .getIntent()
            )
        }
        viewBinding.imvEvents.setThrottlingClickWithAnim {
            logChangeSectionEvent("переход_в_раздел_афиша_из_меню")
            deepLinksProcessor?.deeplinkProcessing(
                DeepLinking(this.context)
                    .setDeepLink("events")
                    .getIntent()
            )
        }
        viewBinding.imvJkh.setThrottlingClickWithAnim {
            logChangeSectionEvent("жкх_переход_в_раздел_из_меню")
            // JKH opens its activity directly rather than through a deep link, so it works even
            // without a Processor host.
            RootJkhScreenActivity.show(requireContext())
        }
        viewBinding.imvTourism.setThrottlingClickWithAnim {
            logChangeSectionEvent("переход_в_раздел_туризма_из_меню")
            deepLinksProcessor?.deeplinkProcessing(
                DeepLinking(this.context)
                    .setDeepLink(RESORTS_DEEPLINK)
                    .getIntent()
            )
        }
        // Support, EDS numbers and profile open their screens directly and log no section stat.
        viewBinding.tvSupport.setThrottlingClickWithAnim {
            BugReportActivity.show(requireContext())
        }
        viewBinding.tvEdsNumbers.setThrottlingClickWithAnim {
            EdsNumbersActivity.show(requireContext())
        }
        viewBinding.llProfile.setThrottlingClickWithAnim {
            ProfileActivity.show(requireContext())
        }
    }

    /**
     * Every section tap logs the same event name, and the taps are told apart only by the action
     * attribute.
     */
    private fun logChangeSectionEvent(actionValue: String) {
        StatHelper.logStat("переход_в_раздел", StatAttr(
            Pair("action", actionValue)
        ))
    }

    /**
     * requireContext throws if the fragment is detached when this runs.
     */
    private fun setAvatar(imageUrl: String) {
        Glide.with(requireContext())
            .load(imageUrl)
            .into(viewBinding.ivAvatar)
    }

    companion object {
        /**
         * Built once when the companion is first initialized, so the backend host is read at that
         * moment and later changes to it are not picked up.
         */
        private val RESORTS_DEEPLINK = "view/${BackendSelector.getBackendHost()}/view/resorts"

        @JvmStatic
        fun newInstance() = MenuFragment()
    }
}
