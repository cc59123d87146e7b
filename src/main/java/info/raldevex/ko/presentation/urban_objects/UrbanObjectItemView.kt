/*
 * Card that shows one urban object in a list. bind stores the object and three callbacks, then
 * fills in the cover, date range, title, counts, progress ring and like/dislike counters, and
 * hides any text field whose text is empty. The click listeners are set once in init and read the
 * stored fields at tap time, so they act on whatever object and callbacks the last bind stored.
 * bind must run before any tap, because urbanObject is lateinit. showFollowState and showLikeState
 * update only the follow or like widgets of the bound object.
 */
package info.raldevex.ko.presentation.urban_objects

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.bumptech.glide.Glide

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.databinding.UrbanObjectsItemViewBinding
import info.raldevex.ko.presentation.common.setVisibility

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class UrbanObjectItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ABaseView<UrbanObjectsItemViewBinding>(UrbanObjectsItemViewBinding::class.java, context, attrs, defStyleAttr) {
    private val binding: UrbanObjectsItemViewBinding get() = viewBinding
    private var onUrbanObjectClicked: (urbanObject: UrbanObject) -> Unit = { }
    private var onFollow: (urbanObject: UrbanObject, like: Boolean) -> Unit = { _, _ -> }
    private var onLikes: ((urbanObject: UrbanObject, up: Boolean) -> Unit)? = null
    private lateinit var urbanObject: UrbanObject

    /**
     * If followStatus is null, the favorites widget keeps whatever state it had.
     */
    fun showFollowState() {
        urbanObject.followStatus?.let { isFollow ->
            binding.fvFavorites.isActive = isFollow
        }
    }

    /**
     * If likes are missing, nothing changes, and only the like widget is updated, never the
     * dislike one.
     */
    fun showLikeState() {
        val likes = urbanObject.likes() ?: return
        val hasLike = likes.hasLike()
        val like = likes.up

        binding.lvLike.isActive = hasLike
        binding.lvLike.likeCounter = like
    }

    fun bind(
        urbanObject: UrbanObject,
        onFollow: (urbanObject: UrbanObject, follow: Boolean) -> Unit,
        onUrbanObjectClicked: (urbanObject: UrbanObject) -> Unit,
        onLikes: (urbanObject: UrbanObject, up: Boolean) -> Unit,
    ) {
        this.urbanObject = urbanObject
        this.onFollow = onFollow
        this.onUrbanObjectClicked = onUrbanObjectClicked
        this.onLikes = onLikes

        showFollowState()
        showLikeState()

        Glide.with(context)
            .load(urbanObject.cover?.preview)
            .placeholder(R.drawable.bg_image_placeholder)
            .into(binding.ivImageAttachment)

        if (urbanObject.getFormattedDateRange() != null)
            urbanObject.getFormattedDateRange().also { setText(binding.tvDateEnd, it) }
        else
            binding.tvDateEnd.visible(false)

        // attachmentsCount null becomes "0", which is not empty, so that count is always visible.
        urbanObject.title.also { setText(binding.tvUrbanObjectName, it) }
        "${urbanObject.commentsCount}".also { setText(binding.tvCommentsCount, it) }
        "${urbanObject.attachmentsCount ?: 0}".also { setText(binding.tvAttachmentsCount, it) }

        // The ring is hidden by default and shown only for a percent of at least 1 after toInt, so
        // 0.6 stays hidden while 42.7 shows "42%".
        binding.progressContainer.setVisibility(false)
        urbanObject.percentDone
            ?.let { percent ->
                if (percent.toInt() > 0) {
                    binding.progressContainer.setVisibility(true)
                    "${percent.toInt()}%".also { setText(binding.tvProgressBar, it) }
                    binding.progressBarCircle.setProgress(percent.toInt())
                }
            }

        val likes = urbanObject.likes()
        // With no likes data, both counters are reset to zero and made inactive, so no values are
        // left over from a previous bind.
        if (likes != null) {
            binding.lvLike.likeCounter = likes.up
            binding.lvDislike.likeCounter = likes.down
            binding.lvLike.isActive = likes.hasLike()
            binding.lvDislike.isActive = likes.hasDislike()
        } else {
            binding.lvLike.likeCounter = 0
            binding.lvDislike.likeCounter = 0
            binding.lvLike.isActive = false
            binding.lvDislike.isActive = false
        }
        setCommentCount()
    }

    fun setCommentCount() {
    }

    init {
        binding.cvRoot.setOnClickListener {
            onUrbanObjectClicked(urbanObject)
        }
        binding.fvFavorites.setOnClickListener {
            // The callback gets the opposite of the current favorite state, and the widget itself
            // is not changed here.
            onFollow(urbanObject, !binding.fvFavorites.isActive)
        }
        binding.lvLike.setOnClickListener {
            // Both like buttons use the same callback, with true for a like and false for a
            // dislike.
            onLikes?.invoke(urbanObject, true)
        }
        binding.lvDislike.setOnClickListener {
            onLikes?.invoke(urbanObject, false)
        }
    }

    // Sets the text and hides the view when the text is empty
    private fun setText(view: TextView, text: String?) {
        view.text = text
        view.visible(!text.isNullOrEmpty())
    }
}
