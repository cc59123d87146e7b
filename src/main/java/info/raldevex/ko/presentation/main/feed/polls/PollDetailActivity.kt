/*
 * Hosts the poll detail screen by packing launch options into Intent extras and unpacking them in
 * onCreate to build a PollDetailFragment. The companion's three entry points share the same extra
 * keys that onCreate and onBackPressed read back. While the activity lives, it also keeps a
 * subscription to an injected BehaviorSubject that feeds the inherited debt label. That
 * subscription is opened in onCreate and disposed in onDestroy.
 */
package info.raldevex.ko.presentation.main.feed.polls

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel
import info.raldevex.ko.databinding.ActivityPollDetailsBinding
import info.raldevex.ko.presentation.images.ShowImagesActivity
import info.raldevex.ko.presentation.images.ShowImagesSelector
import info.raldevex.ko.presentation.jkh.AActivityWithLabel
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject

class PollDetailActivity : AActivityWithLabel<ActivityPollDetailsBinding>(ActivityPollDetailsBinding::class.java) {

    @Inject
    lateinit var subjectJkhDebt: BehaviorSubject<JkhDebtLabel>
    /**
     * Set in onCreate and disposed in onDestroy; stays null if onCreate never subscribed.
     */
    private var jkhSubscription: Disposable? = null

    companion object {
        private const val POLL_ID = "POLL_ID"
        private const val POLL_CATEGORY = "POLL_CATEGORY"

        @JvmStatic
        @JvmOverloads
        fun open(
            context: Context, pollId: Int, comment: Comment? = null,
            activateAnswerInput: Boolean = false, showAnswersToComment: Boolean = false,
            pollCategory: String? = null, fromSlider: Boolean = false
        ) {
            context.startActivity(Intent(context, PollDetailActivity::class.java).apply {
                putExtra(POLL_ID, pollId)
                putExtra("COMMENT", comment as Parcelable?)
                putExtra("ACTIVE_ANSWER", activateAnswerInput)
                putExtra("SHOW_ANSWERS", showAnswersToComment)
                putExtra(POLL_CATEGORY, pollCategory)
                // fromSlider is stored under "FROM_WIDGET"; onBackPressed reads this same key to
                // decide whether to log.
                putExtra("FROM_WIDGET", fromSlider)
            })
        }

        @JvmStatic
        fun openAndScrollToAnswer(context: Context, pollId: Int, commentId: Long) {
            // No "COMMENT" extra is set here, so onCreate reads a null comment and relies on
            // COMMENT_ID with answers shown.
            context.startActivity(Intent(context, PollDetailActivity::class.java).apply {
                putExtra(POLL_ID, pollId)
                putExtra("COMMENT_ID", commentId)
                putExtra("SHOW_ANSWERS", true)
            })
        }

        @JvmStatic
        fun openComments(context: Context, pollId: Int) {
            // Only POLL_ID and SHOW_COMMENTS are set; every other flag falls back to onCreate's
            // defaults.
            context.startActivity(Intent(context, PollDetailActivity::class.java).apply {
                putExtra(POLL_ID, pollId)
                putExtra("SHOW_COMMENTS", true)
            })
        }
    }

    override fun inject() {
        App.components.jkhComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A BehaviorSubject replays its latest value to a new subscriber, so the label is filled
        // at once if a value was already emitted.
        jkhSubscription = subjectJkhDebt.subscribe { setJkhDebtLabel(it) }
        // A missing POLL_ID gives -1 here, and a missing COMMENT_ID gives 0L. Both are passed to
        // the fragment unchanged.
        val pollId = intent.getIntExtra(POLL_ID, -1)
        val comment = intent.getParcelableExtra<Comment?>("COMMENT")
        val activeAnswer = intent.getBooleanExtra("ACTIVE_ANSWER", false)
        val showAnswers = intent.getBooleanExtra("SHOW_ANSWERS", false)
        val fromSlider = intent.getBooleanExtra("FROM_WIDGET", false)
        val commentId = intent.getLongExtra("COMMENT_ID", 0L)
        val showComments = intent.getBooleanExtra("SHOW_COMMENTS", false)
        replace(PollDetailFragment.createInstance(pollId, comment, activeAnswer, showAnswers, fromSlider, commentId, showComments))
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no label update reaches a destroyed activity.
        jkhSubscription?.dispose()
        super.onDestroy()
    }

    fun showImages(links: List<String>) {
        ShowImagesActivity.show(this, ShowImagesSelector(links))
    }

    override fun onBackPressed() {
        // Logs only when the screen was opened with fromSlider true. The category is null unless
        // open() received one, and a missing poll id logs as 0 rather than -1.
        if (intent.getBooleanExtra("FROM_WIDGET", false)) {
            StatHelper.logStat(
                "Выход назад из слайдера опросов (М)",
                StatAttr()
                    .put("категория опроса", intent.getStringExtra(POLL_CATEGORY))
                    .put("ID опроса", intent.getIntExtra(POLL_ID, 0))
            )
        }
        super.onBackPressed()
    }

}
