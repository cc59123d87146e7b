/*
 * Shows a paged list of questions for one direct line, with the direct line item itself as the
 * header and optional filter buttons and section titles placed among the questions. The direct
 * line comes in through the fragment arguments. The presenter loads pages and calls back
 * initQuestion for a fresh first page or appendQuestion for each later page. Before each batch
 * reaches the adapter, insertTitles adds at most one title before the first owned question and one
 * before the first other question, using two flags that only initQuestion resets. Refresh clears
 * the search and reloads, and scrolling down asks for the next page until the last response
 * reports isLast.
 */
package info.raldevex.ko.presentation.direct_line

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.directLine.FilterButtons
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.data.model.rest.directLine.Questions
import info.raldevex.ko.data.model.rest.directLine.Title
import info.raldevex.ko.databinding.FragmentQuestionListBinding
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABasePullListFragmentMvp
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class QuestionListFragment : ABasePullListFragmentMvp<Any, RecyclerView.ViewHolder>(
    FragmentQuestionListBinding::class.java
), IQuestionListView {
    
    /**
     * Holds the most recent page response: its count gives the page size and its isLast flag stops
     * further paging.
     */
    private var lastQuestions: Questions? = null
    /**
     * Each flag is set once its title has been placed, so later pages appended within the same
     * load don't repeat that title.
     */
    private val insertMyQuestionTitle = AtomicBoolean()
    private val insertOtherQuestionTitle = AtomicBoolean()

    companion object {
        // Payload string that the adapter matches through toString to redraw only a question's
        // like state instead of fully rebinding it.
        const val LIKE_STATUS_CHANGED = "LIKE_STATUS_CHANGED"
        private const val DIRECT_LINE_KEY = "DIRECT_LINE_KEY"

        // This is the only place the direct line is put into the arguments, and getDirectLine
        // throws if the fragment was built any other way.
        fun create(data: DirectLine): QuestionListFragment {
            return QuestionListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(DIRECT_LINE_KEY, data)
                }
            }
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: QuestionListPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun inject() {
        App.components.questionComponent.inject(this)
    }

    override fun initAdapter(): Adapter {
        // The host activity must implement DirectLineRouter, otherwise this cast throws.
        return Adapter(activity as DirectLineRouter) {
            presenter.onLike(getDirectLine(), it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // A reload happens here only when the activity's search data differs from the value the
        // presenter last held. If the activity is not a DirectLineActivity, the result is false
        // and nothing loads here.
        val searchDataChanged = (activity as? DirectLineActivity)?.let { a ->
            a.setToolbarTitle(R.string.title_direct_line)
            val sd = a.getSearchData()
            val hasChanged = presenter.searchData != sd
            presenter.searchData = sd
            hasChanged
        } ?: false

        val directLine = getDirectLine()
        presenter.directLine = directLine
        if (searchDataChanged) presenter.loadQuestions(directLine)
        fabUp?.setOnClickListener {
            smoothScrollToPosition(0)
            sendBtnUpEvent("Прямая линия")
        }
    }

    override fun onStart() {
        super.onStart()
        (activity as? DirectLineActivity)?.apply {
            showMenuItem(DirectLineActivity.MI_ID_SEARCH, true)
            showMenuItem(DirectLineActivity.MI_ID_SHARE, true)
        }
    }

    /**
     * Clears the search on both the router and the presenter before reloading, so the new load is
     * not filtered by the old search.
     */
    override fun onRefresh() {
        (activity as? DirectLineRouter)?.apply {
            setSearchData(null)
        }
        presenter.searchData = null
        presenter.loadQuestions(getDirectLine())
    }

    override fun onScrollDown() {
        super.onScrollDown()
        // The page size falls back to 10 until the first response arrives.
        val countOnPage = lastQuestions?.count ?: 10
        if (lastQuestions?.isLast != true) {
            // The page index is the item count divided by the page size, rounded down. The count
            // also includes the header, titles and filters, so with 21 items and a count of 10
            // this asks for page 2.
            presenter.loadQuestions(getDirectLine(), adapter.itemCount / countOnPage)
        }
    }
    
    override fun showBtnUp(show: Boolean) {
        //empty
    }

    override fun wait(state: Boolean) {
        setRefreshing(state)
    }

    override fun addFilters(filters: FilterButtons) {
        // Filters go right after the header. If no DirectLine item is present, indexOfFirst gives
        // -1 and the filters go to position 0.
        val dlIndex = adapter.data().indexOfFirst { it is DirectLine }
        adapter.addItem(filters, dlIndex + 1)
    }

    override fun initQuestion(questions: Questions) {
        this.lastQuestions = questions
        // Both flags are reset so that a fresh first page gets both titles again.
        resetTitlesFlags()
        // The header always comes first, ahead of the titled questions.
        adapter.data(listOf(getDirectLine()) + insertTitles(questions.data))
        releaseScroll()
    }

    override fun appendQuestion(questions: Questions) {
        this.lastQuestions = questions
        adapter.add(insertTitles(questions.data))
        releaseScroll()
    }

    override fun updateQuestion(question: Question, payload: String?) {
        adapter.update(question, payload)
    }

    private fun getDirectLine() =
        arguments?.getParcelable<DirectLine>(DIRECT_LINE_KEY) ?: error("Direct line undefined")

    private fun insertTitles(data: List<Any>): List<Any> {
        // Empty pages pass through without touching the flags.
        if (data.isEmpty()) return data
        if (!insertMyQuestionTitle.get()) {
            insertMyQuestionTitle.set(true)
            val firstMy = data.indexOfFirst { it is Question && it.isOwner }
            if (firstMy > -1) {
                // Recurses on the list with the owned-questions title in place, so the
                // other-questions check works on the shifted indices, while the flag already set
                // stops a second owned title. For example, [own, own, other] becomes [title, own,
                // own, title, other].
                return insertTitles(data.toMutableList().apply { add(firstMy, Title("Мои вопросы")) })
            }
        }
        if (!insertOtherQuestionTitle.get()) {
            // Stops at the first non-owned question. If the page has none, the flag stays false
            // and the title can still land on a later page, at its index within that page.
            data.forEachIndexed { i, item ->
                if (item is Question && !item.isOwner) {
                    insertOtherQuestionTitle.set(true)
                    return data.toMutableList().apply {
                        // The title text depends on whether the direct line is active.
                        val title = if (getDirectLine().isActive())
                            "Проголосовать за вопросы"
                        else
                            "Вопросы пользователей"
                        add(i, Title(title))
                    }
                }
            }
        }
        return data
    }

    private fun resetTitlesFlags() {
        insertMyQuestionTitle.set(false)
        insertOtherQuestionTitle.set(false)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    class Adapter(
        val router: DirectLineRouter,
        val onLikeListener: (Question) -> Unit
    ) : AListAdapter<Any, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Unknown view types get a plain View, which onBindViewHolder leaves unbound.
            val view = when (viewType) {
                HEAD_TYPE -> QuestionsHeadView(parent.context)
                TOGGLE_FILTER_TYPE -> ToggleFilterView(parent.context)
                TITLE_TYPE -> TitleView(parent.context)
                QUESTION_TYPE -> ItemQuestionView(parent.context)
                else -> View(parent.context)
            }
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemViewType(position: Int) = getItemViewType(getItem(position))

        /**
         * Any object that is not a Question, a DirectLine or a Title is treated as a filter row.
         */
        private fun getItemViewType(obj: Any): Int {
            return when (obj) {
                is Question -> QUESTION_TYPE
                is DirectLine -> HEAD_TYPE
                is Title -> TITLE_TYPE
                else -> TOGGLE_FILTER_TYPE
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val item = getItem(position)) {
                is Question -> with(holder.itemView as ItemQuestionView) {
                    bind(item, {
                        onLikeListener(it)
                    }) {
                        router.goToQuestion(it)
                    }
                }
                is DirectLine -> with(holder.itemView as QuestionsHeadView) {
                    bind(item) {
                        router.goToCreateQuestion()
                    }
                }
                is Title -> with(holder.itemView as TitleView) {
                    bind(item)
                }
                is FilterButtons -> with(holder.itemView as ToggleFilterView) {
                    bind(item)
                }
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // Payload handling is skipped when the adapter holds no data.
            if (isEmpty()) return
            payloads.forEach {
                // Only the like-status payload is handled, and only on question rows; other
                // payloads are ignored here.
                when (it.toString()) {
                    LIKE_STATUS_CHANGED -> {
                        if (holder.itemView is ItemQuestionView) {
                            (holder.itemView as ItemQuestionView).showLikeState()
                        }
                    }
                }
            }
        }

        companion object {
            const val HEAD_TYPE = 1
            const val TOGGLE_FILTER_TYPE = 2
            const val TITLE_TYPE = 3
            const val QUESTION_TYPE = 4
        }
    }
}
