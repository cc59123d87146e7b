/*
 * Renders one menu row with a main icon, an optional trailing sub icon and a title, each driven by
 * its property setter. Visibility follows the data: a zero sub icon id hides the sub icon, and a
 * null or blank text hides the title.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import info.raldevex.ko.databinding.ViewMenuItemBinding
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ViewMenuItemBinding>(ViewMenuItemBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: ViewMenuItemBinding
        get() = viewBinding

    /**
     * Has no backing field; it reads and sets the sub icon's current visibility, which subIconId
     * also changes.
     */
    var isShowSubIcon: Boolean
        get() = binding.ivSubIcon.visibility == View.VISIBLE
        set(value) {
            binding.ivSubIcon.visible(value)
        }

    var mainIconId: Int = 0
        set(value) {
            field = value
            binding.ivMainIcon.setImageResource(value)
        }
    var subIconId: Int = 0
        set(value) {
            field = value
            // Zero skips setImageResource, so the previous image stays and is only hidden.
            if (value != 0) {
                binding.ivSubIcon.setImageResource(value)
            }
            binding.ivSubIcon.visible(value != 0)
        }
    var text: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
            // Null, empty or whitespace-only text hides the title view.
            binding.tvTitle.visible(value?.isNotBlank() == true)
        }
}
