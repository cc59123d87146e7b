/*
 * Renders one proposal response as a card with its creation date, its message text passed through
 * Tools.htmlLinks, and its attachments. bind stores the response and the picture listener, then
 * calls showAttachments, which reads them back from those fields, so the response must be set
 * first; with no response or images it returns without changes. Image attachments load through
 * Glide into three fixed card slots, each sized to a third of the usable screen width. Document
 * attachments instead fill one shared file row that opens the original link in a browser.
 */
package info.raldevex.ko.presentation.main.proposals.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import info.raldevex.ko.data.model.database.ProposalResponse
import info.raldevex.ko.databinding.ProposalAnswerAdminItemViewBinding
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.main.PictureClickListener
import info.raldevex.ko.utils.DateFormatter
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.Utils
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class ProposalAnswerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ABaseView<ProposalAnswerAdminItemViewBinding>(ProposalAnswerAdminItemViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: ProposalAnswerAdminItemViewBinding
        get() = viewBinding

    var proposalResponse: ProposalResponse? = null
    var pictureClickListener: PictureClickListener? = null

    fun bind(proposalResponse: ProposalResponse, pictureClickListener: PictureClickListener? = null) {
        this.pictureClickListener = pictureClickListener
        this.proposalResponse = proposalResponse
        binding.tvCommentDate.text = DateFormatter.dateFormatToString(proposalResponse.createdAt, "d MMM в HH:mm")
        Tools.htmlLinks(binding.tvCommentText, proposalResponse.message)
        showAttachments()
    }

    fun showAttachments() {
        val currentUrls = proposalResponse?.images ?: return
        val context = context ?: return
        val displayMetrics = context.resources?.displayMetrics ?: return
        // Leaves room for a 112 dp margin plus 16 dp on each side, then splits the rest in three;
        // for example, 1080 px wide with dpToPx(112)=336 and dpToPx(16)=48 gives
        // (1080-336-96)/3=216 px square cards.
        val itemWidth = (displayMetrics.widthPixels - dpToPx(112) - dpToPx(16) * 2) / 3

        // Slots are chosen by position in the whole list, documents included, so a document at
        // index 0 leaves slot 0 unused.
        currentUrls.forEachIndexed { index, url ->
            val imageView: ImageView
            val cardView: CardView?

            when (index) {
                0 -> {
                    cardView = binding.cvProposalImage0
                    imageView = binding.proposalImage0
                }
                1 -> {
                    cardView = binding.cvProposalImage1
                    imageView = binding.proposalImage1
                }
                2 -> {
                    cardView = binding.cvProposalImage2
                    imageView = binding.proposalImage2
                }
                else -> {
                    // Entries past index 2 get no card, so any image after the third is not shown;
                    // imageView is assigned only to satisfy definite assignment.
                    cardView = null
                    imageView = binding.proposalImage0
                }
            }

            cardView?.layoutParams?.height = itemWidth
            cardView?.layoutParams?.width = itemWidth

            // There is one shared file row, so with several documents each overwrites the title
            // and click target, and the last one wins.
            if (url.type == "document") {
                binding.llPdfContainer.visible(true)
                binding.tvPdfTitle.text = url.filename ?: "Прикрепленный файл"
                binding.llPdfContainer.setOnClickListener { context ->
                    Utils.openUrlInBrowser(context.context, url.original)
                }
            } else if (cardView != null) {
                Glide
                    .with(context)
                    .load(url.preview)
                    .into(imageView)

                cardView.setVisibility(true)

                cardView?.setOnClickListener {
                    // Passes the full attachment list, documents included, with the tapped index,
                    // so the viewer can start at that entry.
                    pictureClickListener?.onClickShowPicture(currentUrls, index)
                }
            }
        }
    }
}
