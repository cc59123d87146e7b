/*
 * Shows one question as the header of a detail list. bind fills in the author, date, message with
 * web links, avatar, status badge, attachment previews and a nested list of responses, and keeps
 * the item in question. setupAnswers and the show-answers tap read and flip the item's own
 * answerStatus, so the open or closed state lives on the model and survives a rebind. Whether
 * directLine is null decides between the comment block and the tappable id label.
 */
package info.raldevex.ko.presentation.main.proposals.question

import android.content.Context
import android.content.res.ColorStateList
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.AnswerStatus
import info.raldevex.ko.data.model.rest.proposals.QuestionOrganization
import info.raldevex.ko.databinding.QuestionDetailItemViewBinding
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.utils.DateFormatter
import info.raldevex.ko.utils.Tools

class QuestionDetailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseQuestionView(QuestionDetailItemViewBinding::class.java, context, attrs, defStyleAttr),
    IListItemView<QuestionOrganization> {

    protected var question: QuestionOrganization? = null
    var name: String? = null
    var onShareClicked: (() -> Unit)? = null

    /**
     * Handed to the response adapter only while bind runs, so it must be set before bind. The
     * attachment cards read it at tap time instead.
     */
    var questionPictureClickListener: QuestionPictureClickListener? = null

    /**
     * Casts the base class's viewBinding, which is built from QuestionDetailItemViewBinding in the
     * constructor.
     */
    private val binding: QuestionDetailItemViewBinding
        get() = viewBinding as QuestionDetailItemViewBinding

    override fun bind(item: QuestionOrganization, onClickListener: View.OnClickListener?) {
        question = item
        
        // question is assigned first because showAttachments and setupAnswers read the field, not
        // the parameter.
        showAttachments()

        val createdAt = DateFormatter.dateFormatToString(item.createdAt, "dd.MM.yyyy")

        // The comment block appears only for questions without a direct line, and the id label
        // below only for those with one.
        if (item.directLine == null) {
            setCommentCount(item.commentsCount)
        }

        item.author?.let {
            if (it.itsMe) {
                binding.tvAuthorName.setText(R.string.self_author)
            } else {
                binding.tvAuthorName.text = it.userName
            }
        } ?: kotlin.run {
            binding.tvAuthorName.setText(R.string.self_author)
        }
        
        item.directLine?.let {
            binding.tvQuestionId.text = "#${item.id}"
            binding.tvQuestionId.setOnClickListener {
                // The popup is 80% of the screen width, so a screen 1080 px wide gives 864.
                Tools.showIdClippedPopUp(context, "#${item.id}",
                        (resources.displayMetrics.widthPixels * 0.80).toInt())
            }
        }

        binding.tvMessage.text = item.message
        // Linkify scans the text that is already set, so links are added after the message is
        // assigned.
        Linkify.addLinks(binding.tvMessage, Linkify.WEB_URLS)
        binding.tvMessage.setLinkTextColor(ContextCompat.getColor(context, R.color.text_blue_link))

        binding.tvDatePublish.text = createdAt

        // Setting the placeholder first keeps a reused view from showing the previous avatar while
        // Glide loads.
        binding.ivAvatar.setImageResource(R.drawable.ic_avatar_placeholder)

        Glide.with(context)
                .load(item.author?.avatarUrl)
                .placeholder(R.drawable.ic_avatar_placeholder)
                .circleCrop()
                .into(binding.ivAvatar)

        binding.rvAnswerList.layoutManager = LinearLayoutManager(context)
        binding.rvAnswerList.isNestedScrollingEnabled = false
        binding.rvAnswerList.setHasFixedSize(true)

        // A new adapter is built on each bind, and a null responses list becomes an empty one. The
        // list starts hidden until setupAnswers picks its visibility.
        binding.rvAnswerList.adapter = QuestionResponseListAdapter().also {
            it.add(item.responses ?: arrayListOf())
            it.questionPictureClickListener = questionPictureClickListener

            binding.rvAnswerList.setVisibility(false)
        }

        setupAnswers()

        initStatus(item)
        binding.tvStatus.text = status

        binding.llStatus.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, colorTintStatus))

        binding.llShowAnswers.setOnClickListener {
            // Flips the state on the model itself. item and question are the same object, so the
            // next tap sees the new value.
            question?.answerStatus = if (item.answerStatus == AnswerStatus.Showing)
                AnswerStatus.Hidden else AnswerStatus.Showing

            setupAnswers()
        }
    }

    /**
     * Does nothing without a bound question. The show row is hidden when there are no responses.
     * With 3 responses in Showing state, the list is visible and the label uses the hide plural
     * for 3.
     */
    fun setupAnswers() {
        val question = question ?: return
        val countAnswersInt = question.getCountResponses()
        val pluralStringResId: Int

        binding.llShowAnswers.setVisibility(countAnswersInt > 0)

        pluralStringResId = when (question.answerStatus) {
            AnswerStatus.Showing -> {
                binding.rvAnswerList.setVisibility(true)

                R.plurals.plurals_count_answers_hide
            }
            else -> {
                binding.rvAnswerList.setVisibility(false)

                R.plurals.plurals_count_answers_show
            }
        }

        binding.tvAnswerCount.text = resources.getQuantityString(pluralStringResId, countAnswersInt, countAnswersInt)
    }

    fun showAttachments() {
        question?.let { question ->
            question.attachments?.let { attachments ->

                attachments.forEachIndexed { index, questionAttachment ->
                    var cardView: CardView? = null
                    // This default only satisfies the non-null type, since every branch that
                    // reaches Glide reassigns it.
                    var imageView: ImageView = binding.proposalImage0

                    // Only indices 0 to 2 have card slots, so a fourth attachment and later ones
                    // are skipped. A tap still passes the full list and its index.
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
                        else -> return@forEachIndexed
                    }

                    Glide.with(context)
                            .load(questionAttachment.preview)
                            .into(imageView)

                    cardView?.setVisibility(true)

                    cardView?.setOnClickListener {
                        questionPictureClickListener?.onClickShowPicture(attachments, index)
                    }
                }
            }
        }
    }

    /**
     * Отобразить количество комментариев
     * @param countComments Количество комментариев
     */
    fun setCommentCount(countComments: Int) {

        binding.llCommentContainer.visibility = View.VISIBLE

        binding.tvCommentTitle.text = if (countComments != 0)
            "Комментарии"
        else
            "Комментариев нет. Будьте первыми!"

        // Returns without setting margins if the card has no layout params.
        val params = binding.cvContent.layoutParams as ViewGroup.MarginLayoutParams? ?: return
        // A count of 5 gives a bottom margin of -8 dp and zero gives 8 dp. All four margins go
        // through dpToPx.
        val margin = if (countComments != 0) -8 else 8
        params.setMargins(
            16.dpToPx(), 16.dpToPx(),
            16.dpToPx(), margin.dpToPx()
        )
    }
}
