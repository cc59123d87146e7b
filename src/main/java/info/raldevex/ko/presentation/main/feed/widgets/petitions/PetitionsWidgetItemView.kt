/*
 * Fills the petition widget row from a PetitionsWidgetModel. The name, title and content texts are
 * set, and each view is hidden when its value is missing. Glide loads the image, and the read-more
 * button opens PetitionDetailActivity for the bound item. bind does nothing when given an item
 * equal to the one already shown.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.bumptech.glide.Glide

import info.raldevex.ko.databinding.ItemMainWidgetPetitionBinding
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView
import info.raldevex.ko.presentation.main.feed.widgets.petitions.detail.PetitionDetailActivity

import soft.eac.appmvptemplate.views.ABaseView

class PetitionsWidgetItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ABaseView<ItemMainWidgetPetitionBinding>(ItemMainWidgetPetitionBinding::class.java, context, attrs, defStyle), IListItemView<PetitionsWidgetModel> {

    private var data: PetitionsWidgetModel? = null

    private val binding: ItemMainWidgetPetitionBinding
        get() = viewBinding

    override fun bind(item: PetitionsWidgetModel, onClickListener: View.OnClickListener?) {
        // The data class equals compares every field, so a copy with any changed value is bound
        // again, while an equal copy is skipped.
        if (data == item) return
        data = item

        // имя виджета
        item.name?.let {
            binding.tvNameWidget.text = it
            binding.tvNameWidget.setVisibility(true)
        } ?: binding.tvNameWidget.setVisibility(false)

        // заголовок
        if (!item.title.isNullOrBlank()) {
            binding.tvTitle.text = item.title
            binding.tvTitle.setVisibility(true)
        } else {
            binding.tvTitle.setVisibility(false)
        }

        // описание
        item.content?.also {
            binding.tvContent.text = it
            binding.tvContent.setVisibility(true)
        } ?: binding.tvContent.setVisibility(false)

        // A null button value leaves the button with whatever text it already had.
        item.button?.also {
            binding.btnReadMore.text = it
        }

        // изображение
        Glide.with(context).load(item.image).into(binding.ivImage)

        // обработчик на кнопку
        binding.btnReadMore.setOnClickListener { PetitionDetailActivity.show(context, item) }
    }
}
