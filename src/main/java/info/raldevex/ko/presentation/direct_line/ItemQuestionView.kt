/*
 * Shows one list row for either a Question or a CommonQuestion. Each bind stores the item and its
 * callbacks in fields, and the click listeners set up in init read those fields only when a click
 * happens. A click on the like widget calls onLike and logs one of two stat events. A click on the
 * row calls the detail callback of whichever item is bound.
 */
package info.raldevex.ko.presentation.direct_line

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.ViewGroup

import com.bumptech.glide.Glide

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.CommonQuestion
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.databinding.ItemQuestionViewBinding
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class ItemQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseView<ItemQuestionViewBinding>(ItemQuestionViewBinding::class.java, context, attrs, defStyleAttr) {

    /**
     * This is read only inside the like listener, behind the question null check, and the Question
     * bind sets both together, so a like click before that bind does nothing.
     */
    private lateinit var onLike: (Question) -> Unit
    private var onDetailQuestion : ((Question) -> Unit)? = null
    private var question : Question? = null

    private var onDetailCommonQuestion : ((CommonQuestion) -> Unit)? = null
    private var commonQuestion : CommonQuestion? = null

    private val binding: ItemQuestionViewBinding
        get() = viewBinding

    init {
        binding.lvLike.setOnClickListener {
            question?.let { q ->
                onLike(q)
                // isOwnLike is read after onLike has run, so the logged label reflects q as it
                // stands after the callback.
                if (q.isOwnLike) {
                    StatHelper.logStat("Снятие лайка к вопросу прямой линии (М)", StatAttr().put("ID вопроса", q.id))
                } else {
                    StatHelper.logStat("Лайк вопроса к прямой линии (М)", StatAttr().put("ID вопроса", q.id))
                }
            }
        }
        // For a bound Question, the row click also logs one of two stat events, chosen by isOwner.
        binding.llRoot.setOnClickListener {
            question?.let { q ->
                onDetailQuestion?.invoke(q)
                if (q.isOwner) {
                    StatHelper.logStat("Просмотр своего ответа к прямой линии (М)", StatAttr().put("ID вопроса", q.id))
                } else {
                    StatHelper.logStat("Просмотр ответа к прямой линии (М)", StatAttr().put("ID вопроса", q.id))
                }
            }
            commonQuestion?.let { q ->
                onDetailCommonQuestion?.invoke(q)
            }
        }
    }

    fun bind(question: Question, onLike: (Question) -> Unit, onDetail : (Question) -> Unit) {
        this.question = question
        this.onLike = onLike
        this.onDetailQuestion = onDetail
        showLikeState()

        // onShowed gets the question id on every bind, so it fires again each time the row is
        // rebound.
        question.onShowed?.invoke(question.id)
        val author = question.author

        Glide.with(context).load(author.avatar).placeholder(R.drawable.userpic).circleCrop().into(binding.ivAvatar)

        if (question.isOwner) {
            binding.tvName.setText(R.string.self_author)
        } else {
            binding.tvName.text = author.fullName()
        }
        binding.tvMessage.text = question.message
        binding.tvDate.text = DateFormat.format("dd MMM yyyy HH:mm", question.createdAt)
        // The show-answers label appears only for a count above zero: 0 hides it, 3 shows it.
        binding.tvShowQuestion.visible(question.questionResponses > 0)
    }

    /**
     * This bind stores no like callback; the like widget only displays the count and the isOwnLike
     * state of the item.
     */
    fun bind(question: CommonQuestion, onDetail: (CommonQuestion) -> Unit) {
        this.commonQuestion = question
        this.onDetailCommonQuestion = onDetail

        val author = question.author
        binding.llAuthor.visible(author != null)
        // The name falls back from last name to first name, and then to the fixed unknown label
        // when both are null or empty; the author block is hidden when there is no author.
        binding.tvName.text = if (author != null) {
            Glide.with(context).load(author.avatar).placeholder(R.drawable.userpic).circleCrop().into(binding.ivAvatar)
            // Prefer the last name, fall back to the first name
            var authorName = author.lastName ?: ""
            if (authorName.isEmpty()) {
                authorName = author.firstName ?: ""
            }
            authorName.ifEmpty { "Неизвестный" }
        } else {
            "Неизвестный"
        }
        binding.tvMessage.text = question.message
        binding.lvLike.setLikeCounter(question.likes)
        binding.lvLike.setActive(question.isOwnLike)
        binding.tvDate.text = DateFormat.format("dd MMM yyyy HH:mm", question.createdAt)
        // Here the responses are a collection, so a null list and an empty list both hide the
        // label.
        binding.tvShowQuestion.visible(!question.questionResponses.isNullOrEmpty())
        // Card styling: a 4dp corner radius, 8dp left, top and right margins and no bottom margin.
        // The margins are set only when the parent's params support them.
        val layoutParams = binding.root.layoutParams
        binding.root.setRadius(Utils.dp2px(4f, context))
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val px = Utils.dp2px(8f, context).toInt()
            layoutParams.leftMargin = px
            layoutParams.topMargin = px
            layoutParams.rightMargin = px
            layoutParams.bottomMargin = 0
        }
    }

    /**
     * Refreshes only the like widget from the bound Question; with no Question bound, active is
     * null and the widget is left as it is.
     */
    fun showLikeState() {
        val active = question?.isOwnLike
        val count = question?.likes
        if (active != null) {
            binding.lvLike.setActive(active)
            binding.lvLike.setLikeCounter(count ?: 0)
        }
    }

}
