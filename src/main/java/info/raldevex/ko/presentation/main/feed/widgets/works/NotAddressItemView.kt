/*
 * Feed item asking a user without an address to add one. Its button logs a stat, sets the
 * IS_ADDRESS_ROUTING_WIDGET flag in RAMStorage and opens ProfileActivity with argument 2.
 */
package info.raldevex.ko.presentation.main.feed.widgets.works

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.databinding.ItemMainWidgetWorksNotAddressBinding
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.common.RAMStorage
import soft.eac.appmvptemplate.views.ABaseView

class NotAddressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemMainWidgetWorksNotAddressBinding>(
    ItemMainWidgetWorksNotAddressBinding::class.java, context, attrs, defStyleAttr
) {

    private val binding get() = viewBinding

    init {
        binding.btnAction.setOnClickListener {
            StatHelper.logStat("Переход на заполнение адреса с виджета \"Состояние дома\"")
            // The flag is written before the activity starts, so it already exists when the
            // profile screen launches.
            RAMStorage.putForce("IS_ADDRESS_ROUTING_WIDGET", true)
            ProfileActivity.show(it.context, 2)
        }
    }
}
