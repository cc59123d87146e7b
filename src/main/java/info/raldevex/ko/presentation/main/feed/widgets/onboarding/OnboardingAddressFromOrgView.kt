package info.raldevex.ko.presentation.main.feed.widgets.onboarding

import android.content.Context

import info.raldevex.ko.databinding.ViewAddAddressBinding
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity
import info.raldevex.ko.utils.setThrottlingClickWithAnim

import soft.eac.appmvptemplate.views.ABaseView

/**
 * Item of the organizations list asking a user without a home address to add one: the button and
 * the image open the profile, where the address is set.
 */
class OnboardingAddressFromOrgView(context: Context) :
    ABaseView<ViewAddAddressBinding>(ViewAddAddressBinding::class.java, context) {

    init {
        val click: () -> Unit = { ProfileActivity.show(context) }
        viewBinding.btnAddAddress.setThrottlingClickWithAnim(onClick = click)
        viewBinding.ivAddAddress.setThrottlingClickWithAnim(onClick = click)
    }
}
