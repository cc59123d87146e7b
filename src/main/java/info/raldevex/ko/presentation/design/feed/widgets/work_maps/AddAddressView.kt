/*
 * Shows a prompt to add an address. Tapping the button or the icon logs a "click" stat with the
 * given meta and opens the profile screen.
 */
package info.raldevex.ko.presentation.design.feed.widgets.work_maps

import android.content.Context

import info.raldevex.ko.databinding.ViewAddAddressBinding
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.stats.StatMeta
import info.raldevex.ko.utils.setThrottlingClickWithAnim

import soft.eac.appmvptemplate.views.ABaseView

class AddAddressView(context: Context) : ABaseView<ViewAddAddressBinding>(ViewAddAddressBinding::class.java, context) {

    private val binding get() = viewBinding

    fun bind(statMeta: List<StatMeta>) {
        // One shared lambda makes both tap targets log and navigate in exactly the same way.
        val click: () -> Unit = {
            StatHelper.logStat(statMeta, "click")
            ProfileActivity.show(context)
        }
        binding.btnAddAddress.setThrottlingClickWithAnim(onClick = click)
        binding.ivAddAddress.setThrottlingClickWithAnim(onClick = click)
    }
}
