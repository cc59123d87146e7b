/*
 * Keeps one StoryItemView per story in llContainer. It adds or removes children until their number
 * matches the list, then binds each child to its story. An empty list shows five placeholder items
 * in skeleton state instead. A bind with a list equal to the last one returns at once, so the
 * processor and callback passed with it are not applied.
 */
package info.raldevex.ko.presentation.views.Stories

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.databinding.ViewStoriesWidgetBinding

import soft.eac.appmvptemplate.views.ABaseView

class StoriesWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseView<ViewStoriesWidgetBinding>(ViewStoriesWidgetBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: ViewStoriesWidgetBinding
        get() = viewBinding

    private var stories: List<Story>? = null

    fun bind(stories: List<Story>, deepLinkProcessor: DeepLinking.Processor?, onUploadCall: (()->Unit)?) {
        // Data-class equality is used, so a new list holding equal stories also counts as
        // unchanged.
        if (this.stories == stories)
            return

        this.stories = stories

        var count = stories.count()
        val skeleton = count == 0

        // With no stories, show placeholder items in skeleton state
        if (skeleton)
            count = 5

        val currCount = binding.llContainer.childCount
        val diff = count - currCount

        when {
            diff > 0 -> {
                repeat(diff) {
                    val view = StoryItemView(context)
                    // Only newly created items get the processor; items that are reused keep the
                    // one they were given before.
                    view.deeplinkProcessor = deepLinkProcessor
                    binding.llContainer.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                }
            }
            diff < 0  -> {
                // Removal starts at the first surplus index, and each removal shifts the next
                // child into that slot. For example, with 7 children and a count of 4, diff is -3,
                // so index 4 is removed three times.
                val i = currCount + diff
                val r = diff * -1
                repeat(r) {
                    binding.llContainer.removeViewAt(i)
                }
            }
        }

        if (skeleton) {
            repeat(count) {
                (binding.llContainer.getChildAt(it) as StoryItemView).skeleton()
            }

            return
        }

        // Every index up to the story count exists here, because the container was just resized to
        // match it.
        stories.forEachIndexed { i, story ->
            (binding.llContainer.getChildAt(i) as StoryItemView).bind(story, onUploadCall)
        }
    }
}
