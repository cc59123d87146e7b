/*
 * Shows one question with its author, like counter, date and answers, opened in one of three ways
 * set by the companion factories: a direct-line question with its direct line, a ready common
 * question, or only a common question id. onViewCreated picks the path from the arguments; the
 * direct-line and id paths ask the presenter to load data, and the presenter calls back loading,
 * initQuestion and initResponses through IQuestionDetailView. Like taps go to the presenter, which
 * updates the counts on the same object and redraws it through initQuestion. The direct-line
 * Question is read from the arguments once and then cached.
 */
package info.raldevex.ko.presentation.direct_line

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.content.Context
import com.bumptech.glide.Glide
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.CommonQuestion
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.data.model.rest.directLine.Response
import info.raldevex.ko.databinding.DetailQuestionFragmentBinding
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABaseFragmentMvp
import info.raldevex.ko.utils.Tools
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.visible

class QuestionDetailFragment :
    ABaseFragmentMvp<DetailQuestionFragmentBinding>(DetailQuestionFragmentBinding::class.java),
    IQuestionDetailView,
    IShareProvider {
    /**
     * Filled on the first read of question; it is not saved, so after recreation it is read again
     * from the arguments.
     */
    private var cachedQuestion: Question? = null
    private val binding get() = viewBinding
    @InjectPresenter
    @Inject
    lateinit var presenter: QuestionDetailPresenter

    /**
     * Throws IllegalStateException when the fragment was built without a Question, as in both
     * common-question factories, so only the direct-line path and provideShare, which catches it,
     * read it.
     */
    private val question: Question
        get() {
            var question = cachedQuestion
            if (question == null) {
                question = _getQuestion()
                cachedQuestion = question
            }
            return question
        }
    /**
     * Read from the arguments on every access and throws when absent, which is the case for both
     * common-question factories.
     */
    private val directLine: DirectLine
        get() = arguments?.getParcelable(ARG_DIRECT_LINE_KEY)
            ?: throw IllegalStateException("Direct line undefined")
    private val commonQuestion: CommonQuestion?
        get() = arguments?.getParcelable(COMMON_QUESTION_KEY)
    /**
     * Returns 0 when no id was stored, and onViewCreated treats 0 as no id.
     */
    private val commonQuestionId: Int
        get() = arguments?.getInt(COMMON_QUESTION_ID_KEY, 0) ?: 0

    /**
     * Moxy gets the instance filled in by inject() rather than building its own presenter.
     */
    @ProvidePresenter
    fun providePresenter(): QuestionDetailPresenter = presenter

    override fun inject() {
        App.components.questionComponent.inject(this)
    }

    /**
     * A saved state means the fragment is being recreated, so nothing is loaded again here; the
     * question is redrawn from the arguments and the rest is refilled from the presenter's view state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // run is inline, so each return inside it leaves onViewCreated, not only the lambda.
        savedInstanceState?.run {
            commonQuestion?.let { initQuestion(it); return }
            // On the id-only path nothing is drawn here, because the question came from the
            // presenter and is replayed from its view state.
            if (commonQuestionId == 0) initQuestion(question)
            return
        }
        // The order is ready common question, then id, then direct line, and the first match wins.
        commonQuestion?.let { initQuestion(it); return }
        if (commonQuestionId != 0) {
            presenter.initQuestion(commonQuestionId)
            return
        }
        // Both getters are read before anything is drawn, so missing arguments throw before a load
        // starts.
        val directLine = directLine
        val question = question
        initQuestion(question)
        presenter.loadResponses(directLine, question)
    }

    override fun onStart() {
        super.onStart()
        // Only DirectLineActivity hosts get their menu changed; other hosts are left alone.
        when (val activity = activity) {
            is DirectLineActivity -> {
                // hide the direct line menu items
                activity.showMenuItem(DirectLineActivity.MI_ID_SEARCH, false)
                activity.showMenuItem(DirectLineActivity.MI_ID_SHARE, false)
            }
        }
    }

    override fun initResponses(responses: List<Response>) {
        // A detached fragment has no context, so nothing is drawn.
        val context = context ?: return
        binding.run {
            // Old rows are removed first, so a retry or a view-state replay does not add the
            // answers twice.
            llAnswerContainer.removeAllViews()
            llAnswerContainer.visible(responses.isNotEmpty())
            responses.forEach { response ->
                llAnswerContainer.addView(ResponseView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    bind(response)
                })
            }
        }
    }

    override fun loading(state: Boolean) {
        binding.flLoading.visible(state)
    }

    /**
     * Also called by the presenter after a like, so it redraws every field and replaces the like
     * listener.
     */
    override fun initQuestion(question: Question) {
        val context = context ?: return
        val authorFromQuestion = question.author
        binding.run {
            Glide.with(context)
                .load(authorFromQuestion.avatar)
                .placeholder(R.drawable.userpic)
                .circleCrop()
                .into(ivAvatar)
            // The owner sees a fixed string resource instead of their own name.
            if (question.isOwner) {
                tvName.setText(R.string.self_author)
            } else {
                tvName.text = authorFromQuestion.fullName()
            }
            setQuestionId(question.id)
            tvMessage.text = question.message
            lvLike.setLikeCounter(question.likes)
            lvLike.setActive(question.isOwnLike)
            // The direct line is read from the arguments at tap time; the question passed on is
            // the cached object, which the presenter then updates in place.
            lvLike.setOnClickListener {
                presenter.onLike(directLine, question)
            }
            // The pattern gives the day, abbreviated month, four-digit year and 24-hour time.
            tvDate.text = DateFormat.format("dd MMM yyyy HH:mm", question.createdAt)
            // Only the container is shown here when the count is above 0; the answers themselves
            // come later through initResponses.
            llResponseContainer.visible(question.questionResponses > 0)
        }
    }

    override fun initQuestion(commonQuestion: CommonQuestion) {
        val context = context ?: return
        val activity = activity
        // Hidden here as well, so the items stay hidden whenever a common question is drawn,
        // including after a load on the id path.
        if (activity is DirectLineActivity) {
            // hide the direct line menu items
            activity.showMenuItem(DirectLineActivity.MI_ID_SEARCH, false)
            activity.showMenuItem(DirectLineActivity.MI_ID_SHARE, false)
        }
        binding.run {
            val author = commonQuestion.author
            // The author block is hidden when there is no author, and the name then falls back to
            // the fixed placeholder text.
            llAuthor.visible(author != null)
            tvName.text = if (author != null) {
                Glide.with(context)
                    .load(author.avatar)
                    .placeholder(R.drawable.userpic)
                    .circleCrop()
                    .into(ivAvatar)
                // Last name comes first, then first name, then the placeholder; for example a null
                // last name and a first name of "Anna" gives "Anna".
                var name = author.lastName.orEmpty()
                if (name.isEmpty()) {
                    name = author.firstName.orEmpty()
                }
                if (name.isEmpty()) {
                    name = "Неизвестный"
                }
                name
            } else {
                "Неизвестный"
            }
            setQuestionId(commonQuestion.id)
            tvMessage.text = commonQuestion.message
            lvLike.setLikeCounter(commonQuestion.likes)
            lvLike.setActive(commonQuestion.isOwnLike)
            // A like needs the direct line id, so taps are wired only when the question has a
            // direct line, and the like view is hidden otherwise.
            commonQuestion.directLine?.apply { lvLike.setOnClickListener { presenter.onLike(this, commonQuestion) } }
            lvLike.visible(commonQuestion.directLine != null)
            tvDate.text = DateFormat.format("dd MMM yyyy HH:mm", commonQuestion.createdAt)
            llResponseContainer.visible(commonQuestion.questionResponses?.isNotEmpty() == true)
            // Answers come inside the common question, so they are drawn here without a request.
            commonQuestion.questionResponses?.let(::initResponses)
        }
    }

    /**
     * Shows the id with a leading hash, so 42 becomes "#42"; a tap shows that text in a popup 80%
     * of the screen width wide, so 1080 px gives 864 px.
     */
    private fun setQuestionId(id: Int) {
        val idText = "#$id"
        binding.run {
            tvQuestionId.text = idText
            tvQuestionId.setOnClickListener {
                context?.run {
                    Tools.showIdClippedPopUp(this, idText, (resources.displayMetrics.widthPixels * 0.8).toInt())
                }
            }
        }
    }

    /**
     * On the common-question paths there is no Question argument, so the exception is logged and
     * null is returned instead.
     */
    override fun provideShare(): Question? {
        return try {
            question
        } catch (e: Exception) {
            logStackTrace(e)
            null
        }
    }

    companion object {
        private const val ARG_DIRECT_LINE_KEY = "ARG_DIRECT_LINE_KEY"
        /**
         * Read only by _getQuestion.
         */
        private const val ARG_QUESTION_KEY = "ARG_QUESTION_KEY"
        private const val COMMON_QUESTION_KEY = "COMMON_QUESTION_KEY"
        private const val COMMON_QUESTION_ID_KEY = "COMMON_QUESTION_ID_KEY"

        /**
         * Both values are needed for the direct-line path, which reads each of them in
         * onViewCreated.
         */
        fun create(directLine: DirectLine, question: Question): QuestionDetailFragment {
            return QuestionDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_DIRECT_LINE_KEY, directLine)
                    putParcelable(ARG_QUESTION_KEY, question)
                }
            }
        }

        fun create(commonQuestion: CommonQuestion): QuestionDetailFragment {
            return QuestionDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(COMMON_QUESTION_KEY, commonQuestion)
                }
            }
        }

        /**
         * An id of 0 would be read back as no id by onViewCreated.
         */
        fun create(questionId: Int): QuestionDetailFragment {
            return QuestionDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(COMMON_QUESTION_ID_KEY, questionId)
                }
            }
        }
    }

    private fun _getQuestion(): Question =
        arguments?.getParcelable<Question>(ARG_QUESTION_KEY)
            ?: throw IllegalStateException("Question undefined")
}
