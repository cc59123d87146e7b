/*
 * A chip-like view for one content filter. bind() stores the filter and a click callback, sets the
 * title text and applies the filter's state through isActive. Setting isActive changes the title's
 * background and text color and writes the value back into the bound filter. Tapping the title
 * calls the callback only when the chip is inactive and a filter is bound.
 */
package info.raldevex.ko.presentation.main.feed.news_polls

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.databinding.NewsPollsFilterItemViewBinding

import soft.eac.appmvptemplate.common.childViews
import soft.eac.appmvptemplate.views.ABaseView

class FilterItemView : ABaseView<NewsPollsFilterItemViewBinding> {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(NewsPollsFilterItemViewBinding::class.java, context, attrs, defStyleAttr) {

        // Taps on a chip that is already active are ignored, so the callback fires only when
        // switching to this filter.
        tvTitle.setOnClickListener {
            if (isActive)
                return@setOnClickListener
            val notNullContentFilter = contentFilter ?: return@setOnClickListener
            onEventClicked?.invoke(notNullContentFilter)
        }
    }

    /**
     * Resolved on first use as the first TextView among the child views.
     */
    private val tvTitle by lazy { childViews(TextView::class.java).first() }
    private var contentFilter: ContentFilter? = null
    private var onEventClicked: ((ContentFilter) -> Unit)? = null

    /**
     * Returns 0 when no filter is bound.
     */
    fun filterId() = contentFilter?.id ?: 0

    fun name(): String = contentFilter?.name.orEmpty()

    fun bind(item: ContentFilter, itemCheckAction: ((ContentFilter) -> Unit)) {
        contentFilter = item
        onEventClicked = itemCheckAction
        tvTitle.text = item.name
        // Set last, so the setter styles the chip and writes item.state back into the same filter
        // object.
        isActive = item.state
    }

    private fun setState(state: Boolean) {
        val backgroundId = if (state)
            R.drawable.shape_organization_filter_on
        else
            R.drawable.shape_organization_filter_off
        tvTitle.background = ContextCompat.getDrawable(context, backgroundId)

        val textColorId = if (state)
            R.color.white
        else
            R.color.text_black
        tvTitle.setTextColor(ContextCompat.getColor(context, textColorId))
    }

    var isActive: Boolean = false
        set(value) {
            field = value
            setState(value)
            // Keeps the bound ContentFilter in step with the view, so any holder of that same
            // object sees the new state.
            contentFilter?.state = value
        }
}
