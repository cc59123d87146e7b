/*
 * Header view for an organization card. Through ABaseView it inflates
 * ItemOrganizationCardHeaderViewBinding, and bind copies a Title's text into the header text view.
 */
package info.raldevex.ko.presentation.organizations

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.data.model.rest.directLine.Title
import info.raldevex.ko.databinding.ItemOrganizationCardHeaderViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class TitleItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ABaseView<ItemOrganizationCardHeaderViewBinding>(
        ItemOrganizationCardHeaderViewBinding::class.java,
        context,
        attrs,
        defStyleAttr
) {

    /**
     * The getter runs on each access, so it always returns the viewBinding that the base class
     * holds at that moment.
     */
    private val binding get() = viewBinding

    fun bind(title: Title) {
        with(binding) {
            tvHeaderTitle.text = title.title
        }
    }
}
