/*
 * Renders one answer in a direct-line thread: author avatar and name, message, creation date and
 * attachments. bind picks the avatar source and display name from the optional author, then passes
 * any attachments to bindAttachments. bindAttachments clears both containers and routes each
 * attachment to addImage or addDocument by its type. Tapping an image opens ShowImagesActivity
 * with all of the answer's image attachments, converted to the database Attachment model, starting
 * at the tapped one.
 */
package info.raldevex.ko.presentation.direct_line

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.ViewGroup
import com.bumptech.glide.Glide
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.directLine.Attachment
import info.raldevex.ko.data.model.rest.directLine.AttachmentType
import info.raldevex.ko.data.model.rest.directLine.Response
import info.raldevex.ko.databinding.ItemQuestionAdminAnswerBinding
import info.raldevex.ko.presentation.images.ShowImagesActivity
import info.raldevex.ko.presentation.images.ShowImagesSelector
import soft.eac.appmvptemplate.views.ABaseView

class ResponseView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<ItemQuestionAdminAnswerBinding>(ItemQuestionAdminAnswerBinding::class.java, context, attrs, defStyleAttr) {

    private val binding get() = viewBinding

    fun bind(answer: Response) {
        // With no author, the bundled userpic and a fixed placeholder name are shown.
        when (val author = answer.author) {
            null -> {
                Glide.with(context).load(R.drawable.userpic).into(binding.ivAvatar)
                binding.tvName.text = "Неизвестен"
            }
            else -> {
                when {
                    // A null or empty avatar falls back to the bundled userpic without cropping.
                    // Otherwise the URL is loaded circle-cropped, with userpic as the placeholder.
                    author.avatar.isNullOrEmpty() -> {
                        Glide.with(context).load(R.drawable.userpic).into(binding.ivAvatar)
                    }
                    else -> {
                        Glide.with(context)
                                .load(author.avatar)
                                .placeholder(R.drawable.userpic)
                                .circleCrop()
                                .into(binding.ivAvatar);
                    }
                }

                // fullName is preferred. When it is null, the name is built last-then-first, so
                // lastName "Smith" and firstName "Ann" give "Smith Ann", and a null part prints as
                // "null".
                binding.tvName.text = author.fullName ?: "${author.lastName} ${author.firstName}"
            }
        }

        binding.tvMessage.text = answer.message
        // bindAttachments runs only for a non-null list.
        answer.attachments?.also { bindAttachments(it) }
        // Shows day, abbreviated month, four-digit year and 24-hour time.
        binding.tvDate.text = DateFormat.format("dd MMM yyyy HH:mm", answer.createdAt)
    }

    private fun bindAttachments(attachments: List<Attachment>) {
        val context = context ?: return

        // Both containers are emptied first, so rebinding a reused view does not append the same
        // attachments again.
        binding.llImageContainer.removeAllViews()
        binding.llDocuments.removeAllViews()

        attachments.forEach { attach ->
            when (attach.type) {
                AttachmentType.image -> {
                    addImage(context, attach) {
                        // The start index is the tapped attachment's position among image
                        // attachments only. For [image, document, image], tapping the second image
                        // gives index 1.
                        attachments.filter { it.type == AttachmentType.image }
                                .let { list ->
                                    ShowImagesSelector(
                                            list.map {
                                                // Only the original and preview URLs are copied into
                                                // the database-model Attachment the viewer takes.
                                                info.raldevex.ko.data.model.database.Attachment().also { att ->
                                                    att.original = it.original
                                                    att.preview = it.preview
                                                }
                                            },
                                            list.indexOf(it)
                                    ).let { ShowImagesActivity.show(context, it) }
                                }
                    }
                }

                AttachmentType.document -> {
                    addDocument(context, attach)
                }

                else -> {
                    // Any type other than image or document throws, which aborts the bind partway
                    // through.
                    throw IllegalStateException()
                }
            }
        }
    }

    private fun addImage(context: Context, attachment: Attachment, onShowImage: (Attachment) -> Unit) {
        // The image strip is made visible when an image is added.
        visible(binding.swImageContainer, true)
        binding.llImageContainer.addView(
                AttachmentImageView(context).also { it.bind(attachment, onShowImage) }
        )
    }

    private fun addDocument(context: Context, attachment: Attachment) {
        visible(binding.llDocuments, true)
        binding.llDocuments.addView(
                AttachmentDocumentView(context).also {
                    // Each document row fills the container's width and wraps its height.
                    it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    it.bind(attachment)
                }
        )
    }

}
