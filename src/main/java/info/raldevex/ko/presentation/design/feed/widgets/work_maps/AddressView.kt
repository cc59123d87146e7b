/*
 * Shows one address row with a status icon and a write action. The write button logs a "click"
 * stat and passes the intent built from the deeplink to the supplied processor.
 */
package info.raldevex.ko.presentation.design.feed.widgets.work_maps

import android.content.Context

import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.databinding.ViewAddressBinding
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.stats.StatMeta
import info.raldevex.ko.utils.setThrottlingClickWithAnim

import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.views.ABaseView

class AddressView(context: Context) : ABaseView<ViewAddressBinding>(ViewAddressBinding::class.java, context) {

    private val binding get() = viewBinding

    fun bind(address: String, isAllFine: Boolean, statMeta: List<StatMeta>, deeplink: String?, deeplinkProcessor: DeepLinking.Processor) {
        binding.tvTitle.text = address
        // true selects ic_attention and hides the llWrite block; false selects ic_all_fine and
        // leaves llWrite visible.
        binding.ivIcon.setImageResource(if (isAllFine) R.drawable.ic_attention else R.drawable.ic_all_fine)
        binding.llWrite.gone(isAllFine)
        binding.btnWrite.setThrottlingClickWithAnim {
            StatHelper.logStat(statMeta, "click")
            // The deeplink may be null and is passed to setDeepLink unchanged.
            deeplinkProcessor.deeplinkProcessing(DeepLinking(context).setDeepLink(deeplink).intent)
        }
    }
}
