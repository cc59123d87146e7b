/*
 * Shows an image attachment. bind loads the attachment's original URL into the image with Glide
 * and passes the same attachment to the caller's onShowImage callback when the image is tapped.
 */
package info.raldevex.ko.presentation.direct_line

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import info.raldevex.ko.data.model.rest.directLine.Attachment
import info.raldevex.ko.databinding.ItemQuestionResponseImageBinding
import soft.eac.appmvptemplate.views.ABaseView

class AttachmentImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<ItemQuestionResponseImageBinding>(
    ItemQuestionResponseImageBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {
    private val binding: ItemQuestionResponseImageBinding
        get() = viewBinding

    fun bind(
        attachment: Attachment,
        onShowImage: (Attachment) -> Unit
    ) {
        // The load is asynchronous. Rebinding starts a new Glide request into the same ImageView,
        // which replaces the earlier one.
        Glide.with(context).load(attachment.original).into(binding.ivRoot)
        binding.ivRoot.setOnClickListener {
            onShowImage(attachment)
        }
    }
}
