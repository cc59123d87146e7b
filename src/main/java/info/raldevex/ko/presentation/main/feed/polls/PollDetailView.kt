/*
 * Renders one poll as a list item, with its images, text, category, answers, likes and vote
 * button. bind stores the poll, wires the image pager and the vote and like listeners, then
 * fillView fills the text and builds one answer view per answer. It uses radio views when
 * maxAnswers is 1 and checkbox views otherwise, and collapses lists of more than 12 answers.
 * Answer views call back into onAnswerSelected, which changes Answer.isMyVote on the bound poll
 * and reruns invalidatePollView to show, enable or disable the vote button. The poll and
 * isExpandedAnswers are the state these steps share, and subclasses can change behaviour through
 * isShortView, showLinks, the comment-count text and the stat hooks.
 */
package info.raldevex.ko.presentation.main.feed.polls

import android.content.Context
import android.text.format.DateFormat
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.util.LinkifyCompat
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.button.MaterialButton

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.directLine.toAttachments
import info.raldevex.ko.databinding.ItemPollDetailBinding
import info.raldevex.ko.presentation.common.IShowImageListener
import info.raldevex.ko.presentation.common.PhotoSourcesView
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.imageSlider.AttachmentsViewPagerAdapter
import info.raldevex.ko.presentation.common.imageSlider.ViewPagerAttacher
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.images.ShowImagesActivity
import info.raldevex.ko.presentation.images.ShowImagesSelector
import info.raldevex.ko.presentation.main.feed.models.Answer
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseView

open class PollDetailView : ABaseView<ItemPollDetailBinding>, IListItemView<Poll>, CheckBoxPollAnswerView.AnswerSelectionListener {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(ItemPollDetailBinding::class.java, context, attrs, defStyleAttr)

    /**
     * Lets a subclass inflate its own binding class; views that layout lacks come back null from
     * findViewById, which is why many fields below are nullable.
     */
    @JvmOverloads
    constructor(
        viewBinding: Class<*>,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(viewBinding, context, attrs, defStyleAttr)

    /**
     * Tracks whether answers past the first two are shown; invalidatePollView reads it to decide
     * whether to reveal the vote button.
     */
    private var isExpandedAnswers = false
    protected val cvContent: CardView? = findViewById(R.id.cvContent)
    private val clImageContainer: ConstraintLayout = findViewById(R.id.clImageContainer)

    // Looked up on every access
    protected val spIndicator: ScrollingPagerIndicator?
        get() = findViewById(R.id.spIndicator)
    protected val vpViewPager: ViewPager?
        get() = findViewById(R.id.vpViewPager)
    private val llAnswerContainer: LinearLayout = findViewById(R.id.llAnswerContainer)
    private val tvPollTitle: TextView = findViewById(R.id.tvPollTitle)
    protected val tvPollBody: TextView = findViewById(R.id.tvPollBody)
    private val tvDateExpired: TextView = findViewById(R.id.tvDateExpired)
    private val tvCategoryType: TextView = findViewById(R.id.tvCategoryType)
    private val ivCategoryImage: ImageView = findViewById(R.id.ivCategoryImage)
    private val ivAlarm: ImageView = findViewById(R.id.ivAlarm)
    private val ivCategoryImageAlarm: ImageView = findViewById(R.id.ivCategoryImageAlarm)

    protected val tvPollCommentsCount: TextView = findViewById(R.id.tvPollCommentsCount)
    protected val tvPollCommentTitle: TextView? = findViewById(R.id.tvPollCommentTitle)

    protected val llComments: LinearLayout? = findViewById(R.id.llComments)
    protected val llShare: LinearLayout? = findViewById(R.id.llShare)
    protected val ivLike: ImageView = findViewById(R.id.ivLikeComment)
    protected val tvLikeCount: TextView? = findViewById(R.id.tvCountLikes)
    protected val tvViewsCount: TextView? = findViewById(R.id.tvViewsCount)

    protected val tvReleaseDate: TextView = findViewById(R.id.tvReleaseDate)

    protected val cvBtnSendVote: CardView? = findViewById(R.id.cvBtnSendVote)
    protected val flBgPrimaryBtn: FrameLayout? = findViewById(R.id.flBgPrimaryBtn)
    protected val btnVotePoll: MaterialButton = findViewById(R.id.btnVotePoll)
    protected val btnMoreVariants: AnimatedButtonView? = findViewById(R.id.btnMoreVariants)
    protected val flLocker: FrameLayout? = findViewById(R.id.flAnswerLocker)

    protected val psvSources: PhotoSourcesView? = findViewById(R.id.psvSources)

    private val ivFixingLabel: ImageView? = findViewById(R.id.ivFixingLabel)

    private var showImageListener: IShowImageListener? = null

    /**
     * Holds the poll last passed to bind; selection handling changes its Answer objects in place.
     */
    var poll: Poll? = null

    var onPollLikeClicked: ((Poll) -> Unit)? = null
    var onAnswersHide: (() -> Unit)? = null

    /**
     * Short views skip building answer views, and invalidatePollView then enables the vote button
     * without requiring a selected answer.
     */
    open fun isShortView(): Boolean {
        return false
    }

    open fun showLinks(): Boolean {
        return true
    }

    /**
     * Order matters here: listeners are cleared before the vote listener is reattached, and
     * fillView runs last so invalidatePollView sees the new poll.
     */
    override fun bind(item: Poll, onClickListener: OnClickListener?) {
        poll = item
        val images = item.images
        clImageContainer.visible(images.isNotEmpty())
        spIndicator?.visible(images.size > 1)
        if (images.isNotEmpty()) {
            // The pager shows previews, falling back to the original when a preview is null, while
            // a tap opens the full-screen viewer with the originals.
            vpViewPager?.let { attachment ->
                val adapter =
                    AttachmentsViewPagerAdapter(context, images.map { it.preview ?: it.original })
                adapter.onSelected = {
                    ShowImagesActivity.show(
                        adapter.context,
                        ShowImagesSelector(images.map {
                            it.original
                        })
                    )
                }
                attachment.adapter = adapter
                spIndicator?.attachToPager(attachment, ViewPagerAttacher())
            }
        }
        // Drops a vote listener left from an earlier bind, so a poll that is not votable gets no
        // click handler.
        clearListeners()
        if (item.votable) {
            // The click logs the stat, disables the button, forwards to the caller's listener and
            // makes the button clickable again after 300 ms.
            btnVotePoll.setOnClickListener {
                onBtnVoteClicked()
                enableVoteButton(false)
                onClickListener?.onClick(it)
                btnVotePoll.postDelayed({ btnVotePoll.isClickable = true }, 300)
            }
        }
        showLikeState()
        ivLike.setOnClickListener {
            onPollLikeClicked?.invoke(item)
        }
        fillView(item)
    }

    private fun fillPollInfo(poll: Poll) {
        // Prefers the HTML question and falls back to the plain question, which may also be null.
        val htmlDescription = if (poll.htmlQuestion != null) poll.htmlQuestion else poll.question
        tvPollTitle.text = poll.title
        tvPollBody.text = Tools.htmlToSpanned(htmlDescription)
        tvReleaseDate.text = DateFormat.format("dd MMM yyyy HH:mm", poll.datePub)
        psvSources?.setPhotoSources(poll.images.toAttachments())
        tvViewsCount?.text = poll.viewsCount.toString()
        ivFixingLabel?.setVisibility(poll.fixed)

        // A null or empty description counts as length 0 and hides the body view.
        val bodyLen = htmlDescription?.length ?: 0
        tvPollBody.setVisibility(bodyLen > 0)
        if (showLinks()) {
            // A pattern keeps the links the HTML already has, which a Linkify mask would drop.
            LinkifyCompat.addLinks(tvPollBody, Patterns.WEB_URL, "http://",
                arrayOf("https://", "rtsp://"), Linkify.sUrlMatchFilter, null)
            tvPollBody.setLinkTextColor(ContextCompat.getColor(context, R.color.text_blue_link))
        }

        // When the category is null, the icon is cleared and the name emptied, so no icon or name
        // stays from a poll bound earlier.
        poll.category?.let {
            Glide.with(context)
                .load(it.icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivCategoryImage)
            tvCategoryType.text = it.name
        }?: kotlin.run {
            Glide.with(context).clear(ivCategoryImage)
            tvCategoryType.text = ""
        }

        if (poll.isImportant) {
            ivCategoryImageAlarm.visibility = VISIBLE
            ivAlarm.visibility = VISIBLE
        } else {
            ivAlarm.visibility = GONE
            ivCategoryImageAlarm.visibility = GONE
        }
        // Only a poll that is not votable sets the closed state here; expandAnswers overwrites the
        // flag on each call.
        if (!poll.votable) {
            btnMoreVariants?.showClosedState = true
        }
        // The button toggles expansion; when collapsing, onAnswersHide fires before the extra
        // answers are hidden.
        btnMoreVariants?.setOnClickListener {
            if (isExpandedAnswers) {
                onAnswersHide?.invoke()
            }
            expandAnswers(!isExpandedAnswers)
        }
    }

    private fun setPollDateExpired(date: String) {
        tvDateExpired.text = date
    }

    /**
     * Disabled styling shows a 2 dp stroke and the disabled text colour, and hides the primary
     * background frame.
     */
    private fun enableVoteButton(enable: Boolean) {
        btnVotePoll.isEnabled = enable
        btnVotePoll.isClickable = isEnabled
        btnVotePoll.strokeWidth = if (enable) 0 else dpToPx(2)
        btnVotePoll.setTextColor(
            ContextCompat.getColor(
                context,
                if (enable) R.color.btn_primary_text_color_enabled else R.color.btn_primary_text_color_disabled
            )
        )
        flBgPrimaryBtn?.visibility = if (!enable) GONE else VISIBLE
    }

    /**
     * Clearing the listener is only requested by invalidatePollView for polls that are not
     * votable.
     */
    private fun hideVoteButton(clearClickListener: Boolean = false) {
        cvBtnSendVote?.visibility = GONE
        if (clearClickListener) {
            btnVotePoll.setOnClickListener(null)
        }
    }

    private fun showVoteButton() {
        cvBtnSendVote?.visibility = VISIBLE
    }

    private fun clearListeners() {
        btnVotePoll.setOnClickListener(null)
    }

    /**
     * Votable polls pass this view as the selection listener; otherwise answers are bound with no
     * listener and as not selectable.
     */
    private fun fillOneAnswers(answers: List<Answer>, isVotable: Boolean) {
        llAnswerContainer.removeAllViews()
        for (answer in answers) {
            val answerView = RadioBoxAnswerView(context)
            if (isVotable) {
                answerView.bind(answer, this, true, showImageListener)
            } else {
                answerView.bind(answer, null, false, showImageListener)
            }

            llAnswerContainer.addView(answerView)
        }
    }

    /**
     * Mirrors fillOneAnswers but uses checkbox views, for polls that allow more than one answer.
     */
    private fun fillMultiAnswers(answers: List<Answer>, isVotable: Boolean) {
        llAnswerContainer.removeAllViews()
        for (answer in answers) {
            val answerView = CheckBoxPollAnswerView(context)
            if (isVotable) {
                answerView.bind(answer, this, true, showImageListener)
            } else {
                answerView.bind(answer, null, false, showImageListener)
            }

            llAnswerContainer.addView(answerView)
        }
    }

    /**
     * Children from index 2 on are toggled, so the first two answers always stay visible. With 15
     * answers, collapsing hides children 2 to 14 and shows the locker over the list.
     */
    private fun expandAnswers(show: Boolean) {
        for (i in 2 until llAnswerContainer.childCount) {
            llAnswerContainer.getChildAt(i).visible(show)
        }
        flLocker?.visible(!show)
        isExpandedAnswers = show
        btnMoreVariants?.showClosedState = !show
        // The vote button only appears when the list is expanded and the poll is votable;
        // otherwise it is hidden without clearing its listener.
        if (show && poll?.votable == true) {
            showVoteButton()
        } else {
            hideVoteButton()
        }
    }

    /**
     * Called by the answer views and split into select and deselect paths that change isMyVote.
     */
    override fun onAnswerSelected(answer: Answer, selected: Boolean) {
        if (selected) {
            onAnswerSelected(answer)
        } else {
            onAnswerDeselected(answer)
        }
    }

    /**
     * A count of 0 picks the empty-state title and an 8 dp bottom margin on the card; any other
     * count picks the plain title and a -8 dp bottom margin.
     */
    protected open fun setPollCommentsCountText(commentsCount: Int) {
        tvPollCommentsCount.text = commentsCount.toString()
        tvPollCommentTitle?.text =
            if (commentsCount == 0) "Комментариев нет. Будьте первыми!" else "Комментарии"

        (cvContent?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            dpToPx(16),
            dpToPx(16),
            dpToPx(16),
            dpToPx(if (commentsCount == 0) 8 else -8)
        ) ?: return
    }

    /**
     * Expects the child at this index to be an UncheckableAnswerView; the unchecked cast throws
     * otherwise, and an index of -1 yields a null child.
     */
    private fun uncheck(indexOf: Int) {
        val answerView = llAnswerContainer.getChildAt(indexOf) as UncheckableAnswerView
        answerView.uncheck()
    }

    /**
     * An answer already marked as the user's vote is ignored, so a repeated callback changes
     * nothing.
     */
    private fun onAnswerSelected(answer: Answer) {
        if (answer.isMyVote) return
        poll?.run {
            // In single-answer mode, views of the other answers already marked as the user's vote
            // are unchecked before this answer is marked.
            if (maxAnswers == 1) {
                answers.filter { it.isMyVote }.takeIf { it.isNotEmpty() }?.apply {
                    filter { it.id != answer.id }.forEach {
                        uncheck(answers.indexOf(it))
                    }
                }
                answer.isMyVote = true
                invalidatePollView()
                return
            }
            // In multi-answer mode a selection over the limit is undone. With maxAnswers 3 and
            // myAnswerCount 3, the check is 4 > 3, so the view is unchecked and isMyVote stays
            // false.
            if (myAnswerCount + 1 > maxAnswers) {
                uncheck(answers.indexOf(answer))
                return
            }
            answer.isMyVote = true
            invalidatePollView()
        }

    }

    /**
     * Logs a stat event with the poll ID and category name; subclasses can override it.
     */
    open fun onAnswerSelectedEvent(answer: Answer) {
        StatHelper.logStat(
            "Опросы. Выбрал вариант ответа на открытой карточке опроса (М)",
            StatAttr().put("ID опроса", poll?.id)
                .put("категория", poll?.category?.name)
        )
    }

    private fun onAnswerDeselected(answer: Answer) {
        if (!answer.isMyVote) return
        answer.isMyVote = false
        invalidatePollView()
    }

    /**
     * Short views skip building answer views entirely; maxAnswers of 1 picks radio views, and any
     * other value picks checkbox views.
     */
    private fun fillView(poll: Poll) {
        fillPollInfo(poll)
        if (!isShortView()) {
            if (poll.maxAnswers == 1)
                fillOneAnswers(poll.answers, poll.votable)
            else
                fillMultiAnswers(poll.answers, poll.votable)
        }
        setPollDateExpired(poll.formatDate())
        setPollCommentsCountText(poll.commentsCount)
        invalidatePollView()
        // More than 12 answers turns on collapsing, and tapping the locker animates the more
        // button's border.
        if (poll.answers.size > 12) {
            btnMoreVariants?.visibility = VISIBLE
            flLocker?.setOnClickListener {
                btnMoreVariants?.animBorder()
            }
            // Starts collapsed outside short view, but a poll the user has currently voted in is
            // expanded again so their choices stay visible.
            if (!isShortView())
                expandAnswers(false)
            if (poll.currentlyVoted)
                expandAnswers(true)
        } else {
            btnMoreVariants?.visibility = GONE
            flLocker?.visible(false)
            flLocker?.setOnClickListener(null)
            // Short lists count as fully expanded, so later calls to invalidatePollView may show
            // the vote button.
            isExpandedAnswers = true
        }
    }

    fun setShowImageListener(listener: IShowImageListener) {
        this.showImageListener = listener
    }

    /**
     * Decision order: a poll that is not votable hides the button and drops its listener; an
     * expanded list shows it; a short view enables it; any answer marked as the user's vote
     * enables it; otherwise it is disabled.
     */
    private fun invalidatePollView() {
        poll?.run {
            if (!this.votable) {
                hideVoteButton(true)
                return
            }
            if (isExpandedAnswers) {
                showVoteButton()
            }

            if (isShortView()) {
                enableVoteButton(true)
                return
            }

            if (this.answers.firstOrNull { it.isMyVote } != null && this.votable) {
                enableVoteButton(true)
                return
            }

            enableVoteButton(false)
        }
    }

    /**
     * Throttled click on the share area; nothing happens while no poll is bound.
     */
    fun setOnShareClicked(listener: PollsAdapter.OnShareClickListener) {
        this.llShare?.setThrottlingClick {
            poll?.run {
                listener.onShareClicked(
                    this@run
                )
            }
        }

    }

    /**
     * Logs the vote-attempt stat with the poll ID and category; subclasses can override it.
     */
    open fun onBtnVoteClicked() {
        StatHelper.logStat(
            "Опросы. Попытка участия в опросах на открытой карточке опроса (М)",
            StatAttr().put("ID опроса", poll?.id).put("категория", poll?.category?.name)
        )
    }

    /**
     * A missing statistic counts as 0 likes. The count is made INVISIBLE rather than GONE, so its
     * space is kept, and the filled icon is only used when the status is Like.
     */
    fun showLikeState() {
        val likeStatus: LikeStatus? = poll?.likesStatistic?.likeStatus
        val likes = poll?.likesStatistic?.likes ?: 0
        tvLikeCount?.apply {
            text = likes.toString()
            visibility = if (likes > 0) View.VISIBLE else View.INVISIBLE
        }
        ivLike.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources, if (likeStatus == LikeStatus.Like)
                    R.drawable.ic_comment_like_my
                else
                    R.drawable.ic_comment_like, null
            )
        )
    }
}
