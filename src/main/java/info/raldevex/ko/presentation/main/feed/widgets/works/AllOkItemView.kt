/*
 * Feed item for a house with no active works. Tapping the card opens WorkAllOkActivity, and the
 * action button opens DraftActivity; each tap logs a stat event first. Listeners are attached once
 * in init, and bind only passes the address to the nested address view.
 */
package info.raldevex.ko.presentation.main.feed.widgets.works

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.databinding.ItemMainWidgetWorksAllOkBinding
import info.raldevex.ko.presentation.main.proposals.edit.DraftActivity
import info.raldevex.ko.presentation.works.all_ok.WorkAllOkActivity
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.views.ABaseView

class AllOkItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemMainWidgetWorksAllOkBinding>(
    ItemMainWidgetWorksAllOkBinding::class.java, context, attrs, defStyleAttr
) {

    private val binding get() = viewBinding

    init {
        binding.root.setOnClickListener {
            StatHelper.logStat("Открытие раздела \"Состояние дома\" без активных работ (М)")
            WorkAllOkActivity.show(it.context)
        }
        binding.btnAction.setOnClickListener {
            StatHelper.logStat("Состояние дома. Создание сообщения (М)")
            DraftActivity.show(it.context)
        }
    }

    /**
     * A null address leaves the earlier text in place, because the address setter ignores null.
     */
    fun bind(userAddress: Address?) {
        binding.tvAddress.address = userAddress
    }
}
