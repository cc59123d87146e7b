/*
 * Shows one question as a list row. bind stores the question and a detail callback, then fills the
 * avatar, author name, message, date, organization title, status and show-question views. The
 * click listener set up in init passes the stored question to that callback, so clicks before the
 * first bind do nothing.
 */
package info.raldevex.ko.presentation.main.proposals.tablists

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.proposals.QuestionOrganization
import info.raldevex.ko.databinding.QuestionItemViewBinding
import info.raldevex.ko.presentation.main.proposals.question.ABaseQuestionView
import info.raldevex.ko.utils.DateFormatter

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick

class ItemQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseQuestionView(QuestionItemViewBinding::class.java, context, attrs, defStyleAttr) {

    /**
     * Casts the base view's binding to this layout's binding class on each access.
     */
    private val binding get() = viewBinding as QuestionItemViewBinding

    private var question: QuestionOrganization? = null

    private var onDetailQuestion: ((QuestionOrganization) -> Unit)? = null

    init {
        // The throttled click acts only when both question and onDetailQuestion are set, which
        // happens in bind.
        binding.llRoot.setThrottlingClick {
            question?.let { question ->
                onDetailQuestion?.let { onDetailQuestion ->
                    onDetailQuestion(question)
                }
            }
        }
    }

    fun bind(question: QuestionOrganization, onDetail: (QuestionOrganization) -> Unit) {

        this.question = question
        // A later bind replaces both fields, so later clicks report the newest question to the
        // newest callback.
        this.onDetailQuestion = onDetail

        val author = question.author
        Glide.with(context)
            .load(author?.avatarUrl)
            .placeholder(R.drawable.ic_avatar_placeholder)
            .circleCrop()
            .into(binding.ivAvatar)

        when {
            // A missing author and the user's own question both show the self-author label, and
            // the second branch covers every other author.
            author == null || author.itsMe -> {
                binding.tvName.setText(R.string.self_author)
            }
            author.itsMe.not() -> {
                binding.tvName.text = author.userName
            }
        }

        binding.tvMessage.text = question.message
        binding.tvDate.text = DateFormatter.dateFormatToString(question.createdAt, "dd.MM.yyyy")

        // The organization title shows only for questions without a direct line.
        binding.tvOrganizationTitle.visible(question.directLine == null)
        binding.tvOrganizationTitle.text = question.organization?.title

        // status and colorTintStatus come from the base view and are read only after initStatus
        // has run for this question.
        initStatus(item = question)

        binding.tvStatus.text = status
        binding.llStatus.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                colorTintStatus
            )
        )

        // The show-question label appears only when the question has responses.
        binding.tvShowQuestion.visible(state = question.hasResponses())
    }
}
