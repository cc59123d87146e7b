/*
 * Renders a debt label as a title plus the sum in rubles. Tapping it opens the root JKH screen for
 * the label's address. When the label's title is null, the whole view is hidden.
 */
package info.raldevex.ko.presentation.jkh

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel
import info.raldevex.ko.databinding.JkhDebtLabelBinding
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setThrottlingClickWithAnim

import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class JkhLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ABaseView<JkhDebtLabelBinding>(JkhDebtLabelBinding::class.java, context, attrs, defStyleAttr) {

    companion object {
        const val RUB = "₽"
    }

    private val binding: JkhDebtLabelBinding
        get() = viewBinding

    fun bind(jkhDebtLabel: JkhDebtLabel) {
        // The view is shown and filled only for a non-null title. When the title is null, the let
        // block is skipped and the elvis hides the root.
        jkhDebtLabel.title?.let {
            binding.root.visible()
            val formatedSum = jkhDebtLabel.formattedSum()
            binding.tvMoney.visibility = View.VISIBLE
            // The text is the formatted sum, a space and the ruble sign. For example, a
            // formattedSum of 1250.5 gives "1250.5 ₽".
            binding.tvMoney.text = "$formatedSum $RUB"
            binding.tvLabelJKHTitle.text = jkhDebtLabel.title
            // Each bind replaces the click handler. The handler logs a stat with the label's
            // section name, then opens the screen with an address created only from the label's
            // addressId.
            binding.root.setThrottlingClickWithAnim {
                StatHelper.logStat(
                    "ЖКХ. Нажатие на ярлык (М)",
                    StatAttr().put("Название раздела", jkhDebtLabel.sectionName)
                )
                RootJkhScreenActivity.show(context, JkhAddress.create(jkhDebtLabel.addressId))
            }
        } ?: binding.root.gone()

    }
}
