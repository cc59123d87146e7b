/*
 * Shows one news item in a detail screen. The static open helpers pack a news id and options into
 * intent extras. onCreate reads those extras back with defaults and hands them to
 * NewsDetailFragment through its factory. While the activity lives, it keeps a subscription to an
 * injected BehaviorSubject of debt labels and displays each one; onDestroy ends that subscription.
 * Deep links with the news action reopen this activity through the same helpers, and any other
 * deep link is started unchanged.
 */
package info.raldevex.ko.presentation.main.feed.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel
import info.raldevex.ko.databinding.ActivityNewsDetailsBinding
import info.raldevex.ko.presentation.images.ShowImagesActivity
import info.raldevex.ko.presentation.images.ShowImagesSelector
import info.raldevex.ko.presentation.jkh.AActivityWithLabel
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class NewsDetailActivity : AActivityWithLabel<ActivityNewsDetailsBinding>
(ActivityNewsDetailsBinding::class.java, R.id.container),
    DeepLinking.Processor
{

    // Set in onCreate and disposed in onDestroy; it stays null if onCreate never ran.
    private var jkhSubscription: Disposable? = null

    companion object {

        /**
         * These two keys are shared by open, onCreate and onBackPressed. The other keys are inline
         * literals, so each must be spelled the same in the writer and the reader.
         */
        private const val NEWS_ID = "NEWS_ID"
        private const val NEWS_CATEGORY = "NEWS_CATEGORY"

        @JvmStatic
        @JvmOverloads
        fun open(context: Context,
                 newsId: Int,
                 comment: Comment? = null,
                 activateAnswerInput: Boolean = false,
                 showAnswersToComment: Boolean = false,
                 newsCategory: String? = null,
                 fromSlider: Boolean = false)
        {
            // Every argument is written even when it has its default, so a null comment or
            // category is stored as a null extra.
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra(NEWS_ID, newsId)
            intent.putExtra("COMMENT", comment)
            intent.putExtra("ACTIVE_ANSWER", activateAnswerInput)
            intent.putExtra("SHOW_ANSWERS", showAnswersToComment)
            intent.putExtra(NEWS_CATEGORY, newsCategory)
            // fromSlider is stored under the widget key, and onBackPressed checks that key.
            intent.putExtra("FROM_WIDGET", fromSlider)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openComments(context: Context, newsId: Int){
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra(NEWS_ID, newsId)
            // Only the id and this flag are set, so onCreate falls back to its defaults for
            // everything else: no comment, a comment id of 0 and false flags.
            intent.putExtra("SHOW_COMMENTS", true)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openAndScrollToAnswer(context: Context, newsId: Int, commentId: Long) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra(NEWS_ID, newsId)
            intent.putExtra("COMMENT_ID", commentId)
            // The answers flag goes with a bare comment id here, not with a Comment parcel.
            intent.putExtra("SHOW_ANSWERS", true)
            context.startActivity(intent)
        }
    }

    @Inject lateinit var subjectJkhDebt: BehaviorSubject<JkhDebtLabel>

    // onCreate reads subjectJkhDebt after super.onCreate, so injection must be done by then or the
    // lateinit field throws.
    override fun inject() {
        App.components.jkhComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A BehaviorSubject replays its latest value to a new subscriber, so a label that is
        // already known is shown at once.
        jkhSubscription = subjectJkhDebt.subscribe {
            setJkhDebtLabel(it)
        }

        // A missing id gives -1, while onBackPressed uses 0 for the same key.
        val id = intent.getIntExtra(NEWS_ID, -1)
        val comment = intent.getParcelableExtra<Comment>("COMMENT")
        val activateAnswerInput = intent.getBooleanExtra("ACTIVE_ANSWER", false)
        val showAnswersToComment = intent.getBooleanExtra("SHOW_ANSWERS", false)
        val fromWidget = intent.getBooleanExtra("FROM_WIDGET", false)
        val commentId = intent.getLongExtra("COMMENT_ID", 0)
        val showComments = intent.getBooleanExtra("SHOW_COMMENTS", false)

        val fragment = NewsDetailFragment.Factory.createInstance(id, comment, activateAnswerInput, showAnswersToComment, fromWidget, commentId, showComments)
        replace(fragment)
    }

    fun showImages(links: List<String>) {
        ShowImagesActivity.show(this, ShowImagesSelector(links))
    }

    override fun onBackPressed() {
        // Logs only for launches made through open with fromSlider set to true; the category may
        // be null.
        if(intent.getBooleanExtra("FROM_WIDGET", false))
            StatHelper.logStat("Выход назад из слайдера новости (М)", StatAttr()
                .put("категория новости", intent.getStringExtra(NEWS_CATEGORY))
                .put("ID новости", intent.getIntExtra(NEWS_ID, 0))
            )
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Disposing before super stops label updates from reaching an activity that is being torn
        // down.
        jkhSubscription?.dispose()
        super.onDestroy()
    }

    // Routes on the action extra of the incoming intent, not of this activity's own intent.
    override fun deeplinkProcessing(intent: Intent) {
        when(intent.getStringExtra("RUN_KEY_ACTION")) {
            "ACTION_NEWS" -> openNews(intent)
            else -> {
                // A failure to start the target activity is printed rather than thrown, so a bad
                // link does not crash the screen.
                try {
                    startActivity(intent)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun openNews(intent: Intent) {
        val id = intent.getIntExtra("RUN_KEY_ID", 0)
        // A value of "42" opens the news at answer 42. A missing or non-numeric value such as
        // "abc" gives null and falls back to a plain open.
        val answerComment = intent.getStringExtra("RUN_KEY_ANSWER_COMMENT")?.toLongOrNull()
        if (answerComment != null) openAndScrollToAnswer(this, id, answerComment)
        else open(this, id)
    }
}
