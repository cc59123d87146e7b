/*
 * Renders one petition: title, content with HTML links, image, creation date, document
 * attachments, a vote button and the number of users. bind stores the model in the public petition
 * field, which setupView and setUsersCount read afterwards. The adapter's partial refresh can
 * therefore replace that field and call only those two methods, without redoing the rest.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions.detail

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import info.raldevex.ko.data.model.rest.directLine.Attachment
import info.raldevex.ko.data.model.rest.directLine.AttachmentType
import info.raldevex.ko.databinding.PetitionDetailItemViewBinding
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.direct_line.AttachmentDocumentView
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel
import info.raldevex.ko.utils.Tools
import soft.eac.appmvptemplate.views.ABaseView

class PetitionDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<PetitionDetailItemViewBinding>(
    PetitionDetailItemViewBinding::class.java, context, attrs, defStyleAttr
) {

    private val binding: PetitionDetailItemViewBinding
        get() = viewBinding

    /**
     * Read by setupView and setUsersCount; when null, the vote card is hidden and the user count
     * is 0.
     */
    var petition: PetitionsWidgetModel? = null
    fun bind(petition: PetitionsWidgetModel, onVoteClicked: () -> Unit) {
        this.petition = petition
        // The listener is replaced on every bind, so a recycled view invokes only the latest
        // callback.
        binding.btnILike.setOnClickListener {
            onVoteClicked()
        }
        // The title and the date are only ever made visible here, never hidden, so a blank title
        // or a null date leaves the view as the layout or an earlier bind left it.
        if (!petition.title.isNullOrBlank()) {
            binding.tvTitle.text = petition.title
            setVisibility(binding.tvTitle, true)
        }

        Tools.htmlLinks(binding.tvContent, petition.content)
        setVisibility(binding.tvContent, !petition.content.isNullOrBlank())
        // A null button or likeTitle text keeps whatever text the view already shows.
        petition.button?.let {
            binding.btnILike.text = it
        }
        petition.likeTitle?.let {
            binding.tvLiked.text = it
        }
        Glide
            .with(context)
            .load(petition.image)
            .into(binding.ivImage)
        // The pattern gives a two-digit day, a short month name, a four-digit year and 24-hour
        // time.
        petition.createdAt?.let {
            binding.tvDateCreated.text =
                DateFormat.format("dd MMM yyyy HH:mm", it)
            setVisibility(binding.tvDateCreated, true)
        }
        // Null attachments leave any document views from an earlier bind in place.
        petition.attachments?.let {
            bindAttachments(it)
        }
        setUsersCount()
        setupView()
    }

    fun setupView()
    {
        // The vote card shows only when buttonEnabled is true and isVoted is false; a null
        // petition hides it.
        setVisibility(
            binding.cvBtnSendVote,
            petition?.buttonEnabled == true && petition?.isVoted == false
        )
    }
    private fun bindAttachments(attachments: List<Attachment>) {
        // Old document views are removed first, so a rebound view does not stack duplicates; only
        // document-type attachments add a view.
        context?.let { context ->
            binding.llDocuments.removeAllViews()
            attachments.forEach {
                when (it.type) {
                    AttachmentType.document -> addDocument(context, it) //Document

                    else -> {
                    } //Not supported type
                }
            }
        }
    }

    private fun addDocument(context: Context, attachment: Attachment) {
        // The container is made visible when a document is added, but it is not hidden here when
        // none are added.
        setVisibility(binding.llDocuments, true)
        binding.llDocuments.addView(
            AttachmentDocumentView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                bind(attachment)
            }
        )
    }

    fun setUsersCount() {
        // A null petition or a null users object counts as 0, which hides the divider and the
        // users header.
        val total = petition?.users?.total ?: 0
        setVisibility(binding.flDivider, total > 0)
        setVisibility(binding.llUsersHeader, total > 0)
        // The count is shown even when it is 0. The content card's bottom margin is then 8dp with
        // no users and -8dp otherwise, for example -8dp for a total of 3. The margins change only
        // if the card's params are margin params.
        binding.tvCountUsers.text = "$total"
        (binding.cvContent.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            dpToPx(16),
            dpToPx(16),
            dpToPx(16),
            dpToPx(if (total == 0) 8 else -8)
        )
    }
}
