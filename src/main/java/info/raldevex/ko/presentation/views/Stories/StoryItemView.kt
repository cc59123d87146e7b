/*
 * Shows one story's background image, foreground image and title, and opens its deeplink when the
 * image card is tapped. The skeleton overlay is built from App.skeletonConfig on first use.
 * skeleton() queues the overlay, and bind() cancels any queued overlay and restores the real
 * content, so one reused item can move between placeholder and data.
 */
package info.raldevex.ko.presentation.views.Stories

import android.content.Context
import android.util.AttributeSet

import com.bumptech.glide.Glide
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton

import info.raldevex.ko.app.App
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.databinding.ViewStoriesItemBinding
import info.raldevex.ko.presentation.common.AWebViewArgs

import soft.eac.appmvptemplate.views.ABaseView

class StoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseView<ViewStoriesItemBinding>(ViewStoriesItemBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: ViewStoriesItemBinding
        get() = viewBinding

    private val skeleton: Skeleton by lazy { binding.root.createSkeleton(App.skeletonConfig) }

    var deeplinkProcessor: DeepLinking.Processor? = null

    /**
     * A single Runnable instance is kept so that removeCallbacks in bind() can match and cancel
     * the posted one.
     */
    private val showSkeleton = Runnable { skeleton.showSkeleton() }

    fun skeleton() {
        // Deferred to the view's message queue rather than run inline; bind() drops it if still
        // queued.
        post(showSkeleton)
    }

    fun bind(
        story: Story,
        onUploadCall: (()->Unit)? = null
    ) {
        // A reused item may still show the skeleton from an earlier empty list, or have it queued.
        removeCallbacks(showSkeleton)
        skeleton.showOriginal()

        // An image is loaded only when its URL is present; a null URL leaves whatever the reused
        // view showed before.
        story.backgroundImg?.let { img ->
            Glide.with(context).load(img).into(binding.ivStoryBg)
        }

        story.foregroundImg?.let { img ->
            Glide.with(context).load(img).into(binding.ivStory)
        }

        binding.tvTitle.text = story.title

        binding.cvImage.setOnClickListener {
            // The arguments are built at tap time, so they read the current deeplinkProcessor, and
            // a null onUploadCall becomes a no-op.
            val args = object : AWebViewArgs() {
                override fun onUpdate(): (() -> Unit) = onUploadCall ?: {}
                override fun getDeeplinkProcessor(): DeepLinking.Processor? = this@StoryItemView.deeplinkProcessor
            }
            // Nothing happens when the story has no deeplink or no processor is set.
            story.getDeepLink(context, args)?.let { deepLinking -> deeplinkProcessor?.deeplinkProcessing(deepLinking)}
        }
    }
}
