/*
 * Shows a tappable filter chip whose title background switches between an "on" and an "off" shape
 * as isActive changes. A tap on an inactive chip turns it on, copies that state into the bound
 * Category, then forwards the tap to the listener saved through the overridden setOnClickListener.
 * A tap on an already active chip does nothing, so only code can turn a chip off.
 */
package info.raldevex.ko.presentation.organizations.filters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.rest.directLine.Title
import info.raldevex.ko.databinding.ItemOrganizationFilterViewBinding
import soft.eac.appmvptemplate.views.ABaseView

class FilterView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ABaseView<ItemOrganizationFilterViewBinding>(
        ItemOrganizationFilterViewBinding::class.java,
        ctx, attrs, defStyleAttr
) {

    private val binding get() = viewBinding

    var category: Category? = null
    /**
     * Holds the outside listener in place of the view's own, so it is only reached through taps on
     * tvTitle.
     */
    private var onClickListener: View.OnClickListener? = null

    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var isActive: Boolean = false
        set(active) {
            field = active
            binding.tvTitle.background =
                    ContextCompat.getDrawable(context, if (active) {
                        R.drawable.shape_organization_filter_on
                    } else {
                        R.drawable.shape_organization_filter_off
                    })
        }

    init {
        binding.tvTitle.setOnClickListener {
            // Active chips ignore taps, so turning a chip off has to go through the isActive
            // setter.
            if (this.isActive) {
                return@setOnClickListener
            }

            // The guard above means this always flips false to true.
            this.isActive = !this.isActive
            category?.isSelected = this.isActive

            // The listener receives this FilterView as the clicked view, not tvTitle.
            onClickListener?.onClick(this)
        }
    }

    /**
     * Only sets the text; category and isActive are left as they were.
     */
    fun bind(title: Title) {
        this.title = title.title
    }

    fun bind(category: Category) {
        this.category = category
        title = category.title()
        // Setting isActive here only redraws the background; it does not call the listener.
        isActive = category.isSelected
    }

    /**
     * Nothing is passed to super, so the root view gets no listener and taps outside tvTitle do
     * nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }

}
