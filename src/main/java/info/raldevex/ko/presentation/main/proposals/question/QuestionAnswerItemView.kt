/*
 * Renders one answer under a question: it formats the creation date, shows the message with web
 * links made clickable, and lays out the attachments. bind() stores the response and the optional
 * picture listener in fields, then calls showAttachments(), which reads them back from those
 * fields. Image attachments fill up to three square tiles whose side is derived from the screen
 * width, and tapping a tile reports the whole attachment list plus the tapped index to the
 * listener. Document attachments instead fill one file row that opens the original in a browser.
 */
package info.raldevex.ko.presentation.main.proposals.question

import android.content.Context
import android.text.util.Linkify
import android.util.AttributeSet
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.proposals.QuestionAttachment
import info.raldevex.ko.data.model.rest.proposals.QuestionResponse
import info.raldevex.ko.databinding.ProposalAnswerAdminItemViewBinding
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.utils.DateFormatter
import info.raldevex.ko.utils.Utils

import soft.eac.appmvptemplate.views.ABaseView

class QuestionAnswerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ProposalAnswerAdminItemViewBinding>(
    ProposalAnswerAdminItemViewBinding::class.java,
    context, attrs, defStyleAttr
) {

    private val binding: ProposalAnswerAdminItemViewBinding
        get() = viewBinding

    /**
     * Kept in fields so showAttachments() can work without arguments; both are overwritten on
     * every bind().
     */
    var proposalResponses: QuestionResponse? = null
    var questionPictureClickListener: QuestionPictureClickListener? = null

    fun bind(
        proposalResponses: QuestionResponse,
        questionPictureClickListener: QuestionPictureClickListener? = null
    ) {

        this.questionPictureClickListener = questionPictureClickListener
        // Must be set before showAttachments() below, which returns at once while this field is
        // null.
        this.proposalResponses = proposalResponses

        binding.tvCommentDate.text = DateFormatter.dateFormatToString(
            proposalResponses.createdAt,
            "d MMM в HH:mm"
        )

        binding.tvCommentText.text = proposalResponses.message
        // Runs after the text is set because it scans the current text and turns web addresses
        // into clickable spans.
        Linkify.addLinks(binding.tvCommentText, Linkify.WEB_URLS)
        binding.tvCommentText.setLinkTextColor(
            ContextCompat.getColor(
                context, R.color.text_blue_link
            )
        )

        showAttachments()
    }

    fun showAttachments() {
        // Nothing is laid out when the response or its attachment list is null, or when no display
        // metrics can be reached.
        val attachments = proposalResponses?.attachments ?: return
        val displayWidth = this.context?.resources?.displayMetrics?.widthPixels
            ?: return
        // The left margin adds 80 and 32 dp, and the right margin is subtracted twice. Example: on
        // a 1080 px screen where dpToPx(112) = 336 and dpToPx(16) = 48, the tile side is (1080 -
        // 336 - 96) / 3 = 216 px, and integer division drops any remainder.
        val marginLeft = dpToPx(80 + 32)
        val marginRight = dpToPx(16)
        // Side length of one of the three preview tiles in a row
        val sizeItem = (displayWidth - marginLeft - marginRight * 2) / 3
        attachments.forEachIndexed { index: Int, attachment: QuestionAttachment ->
            var image: ImageView? = null
            var cvContainer: CardView? = null
            // Slots follow the attachment's position in the full list, so a document at index 1
            // leaves tile 1 untouched. From index 3 on, both stay null and the null-checked calls
            // below do nothing.
            when (index) {
                0 -> {
                    image = binding.proposalImage0
                    cvContainer = binding.cvProposalImage0
                }
                1 -> {
                    image = binding.proposalImage1
                    cvContainer = binding.cvProposalImage1
                }
                2 -> {
                    image = binding.proposalImage2
                    cvContainer = binding.cvProposalImage2
                }
            }
            // Tiles are sized for documents too, because this runs before the type check.
            cvContainer?.layoutParams?.height = sizeItem
            cvContainer?.layoutParams?.width = sizeItem

            // There is one file row, so each later document overwrites the title and click target
            // set by an earlier one.
            if (attachment.type == "document") {
                visible(binding.llPdfContainer, true)
                // A null file name falls back to a fixed label.
                binding.tvPdfTitle.text = attachment.filename
                    ?: "Прикрепленный файл"
                binding.llPdfContainer.setOnClickListener {
                    Utils.openUrlInBrowser(
                        it.context,
                        attachment.original
                    )
                }
            } else {
                image?.let {
                    // Glide loads the preview URL into this tile's image asynchronously.
                    Glide.with(context)
                        .load(attachment.preview)
                        .into(it)
                }

                setVisibility(cvContainer, true)
                // The click passes the full attachment list, documents included, with this item's
                // index, so the listener can open a gallery at the tapped picture.
                cvContainer?.setOnClickListener {
                    questionPictureClickListener?.onClickShowPicture(
                        attachments,
                        index
                    )
                }
            }
        }
    }
}
