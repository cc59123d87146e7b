package info.raldevex.ko.presentation.events

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.databinding.TagItemViewBinding
import soft.eac.appmvptemplate.views.ABaseView

/**
 * A tag chip of the tags screens (search by tag, my interests): shows the tag's name, toggles between
 * plain and active; the tap goes to the screen, which flips isActive itself.
 */
class TagItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<TagItemViewBinding>(TagItemViewBinding::class.java, context, attrs, defStyleAttr) {

    /** The active chip's colour: green on the search screen, blue on the interests onboarding. */
    enum class ViewTheme { GREEN, BLUE }

    private val binding: TagItemViewBinding
        get() = viewBinding

    private var theme = ViewTheme.GREEN

    lateinit var eventTag: EventTag
        private set

    val chipId: Int
        get() = eventTag.id

    val text: String
        get() = binding.tvTagView.text.toString()

    var isActive = false
        set(value) {
            field = value
            val bg = when {
                !value -> R.color.event_tag_bg
                theme == ViewTheme.BLUE -> R.color.event_tag_bg_blue_active
                else -> R.color.event_tag_bg_active
            }
            binding.tvTagView.setBackgroundColor(ContextCompat.getColor(context, bg))
            binding.tvTagView.setTextColor(
                ContextCompat.getColor(context, if (value) R.color.event_tag_text_active else R.color.event_tag_text)
            )
        }

    /** highlightSelectedTags: a tag the user already picked starts active. */
    fun bind(
        tag: EventTag,
        onClick: (EventTag) -> Unit,
        highlightSelectedTags: Boolean = false,
        theme: ViewTheme = ViewTheme.GREEN
    ) {
        eventTag = tag
        this.theme = theme
        binding.tvTagView.text = tag.name
        binding.tvTagView.setPadding(24, 12, 24, 12)
        isActive = highlightSelectedTags && tag.selected
        setOnClickListener { onClick(tag) }
    }
}
