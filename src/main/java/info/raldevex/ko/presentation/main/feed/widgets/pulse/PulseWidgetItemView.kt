/*
 * Shows one pulse item in a feed list by copying a PulseWidgetModel's texts and logo into the
 * bound layout. bind keeps the last model it drew and skips any repeat call whose model is equal.
 * Each text field that is present is written and made visible, and a non-empty logo URL is loaded
 * into the logo view with Glide.
 */
package info.raldevex.ko.presentation.main.feed.widgets.pulse

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.bumptech.glide.Glide

import info.raldevex.ko.databinding.ItemMainWidgetPulseBinding
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class PulseWidgetItemView : ABaseView<ItemMainWidgetPulseBinding>, IListItemView<PulseWidgetModel> {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(ItemMainWidgetPulseBinding::class.java, context, attrs, defStyleAttr)

    private val binding get() = getViewBinding() as ItemMainWidgetPulseBinding
    private var data: PulseWidgetModel? = null

    override fun bind(item: PulseWidgetModel, onClickListener: View.OnClickListener?) {
        // PulseWidgetModel is a data class, so this compares contents: a new instance with the
        // same values is skipped too.
        if (data == item) {
            return
        }
        data = item

        // A null field leaves that view's current text and visibility as they were, because only
        // non-null values reach the binding.
        item.name?.let {
            binding.tvName.text = it
            visible(binding.tvName, true)
        }
        item.title?.let {
            binding.tvTitle.text = it
            visible(binding.tvTitle, true)
        }
        item.content?.let {
            binding.tvContent.text = it
            visible(binding.tvContent, true)
        }
        item.footer?.let {
            binding.tvFooter.text = it
            visible(binding.tvFooter, true)
        }
        item.image?.original?.let {
            // An empty URL starts no Glide request, so the logo view keeps whatever it held
            // before.
            if (it.isNotEmpty()) {
                Glide.with(context)
                    .load(it)
                    .into(binding.ivLogo)
            }
        }
    }
}
