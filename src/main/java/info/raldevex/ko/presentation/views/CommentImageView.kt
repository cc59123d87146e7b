/*
 * Loads an image from a link with Glide into the view's bound image widget. Every call to bind
 * starts a new load that bypasses Glide's caches.
 */
package info.raldevex.ko.presentation.views

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import info.raldevex.ko.databinding.ViewCommentImageBinding
import soft.eac.appmvptemplate.views.ABaseView

/**
 * Custom image view
 */
class CommentImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ViewCommentImageBinding>(
    ViewCommentImageBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Binding helper
     */
    private val binding: ViewCommentImageBinding
        get() = viewBinding

    /**
     * Bind image link
     */
    fun bind(imageLink: String?) {
        // Disk and memory caching are both turned off, so each bind fetches the image again from
        // its source. A null link is passed to Glide unchanged.
        Glide.with(context)
            .load(imageLink)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.image)
    }
}
