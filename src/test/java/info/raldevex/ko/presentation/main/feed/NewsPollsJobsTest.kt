package info.raldevex.ko.presentation.main.feed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.domain.repository.localStorage.realm.ContentFilterLocalStorage
import info.raldevex.ko.presentation.main.feed.news.NewsDetailActivity
import info.raldevex.ko.presentation.main.feed.news.NewsDetailFragment
import info.raldevex.ko.presentation.main.feed.news_polls.RootNewsPollsScreenActivity
import info.raldevex.ko.presentation.main.feed.polls.PollDetailActivity
import info.raldevex.ko.presentation.main.feed.polls.PollDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** News, polls, comments and likes (P5) as the app opens them, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NewsPollsJobsTest {
    private val host = FeedHost()
    private val app get() = host.main

    @After
    fun stop() = host.close()

    /** News | Polls: the newest page of each list; the polls in the category chosen in the filters. */
    @Test
    fun newsAndPollsTabsShowTheNewestPage() {
        ContentFilterLocalStorage().filters(listOf(ContentFilter(id = 6, type = ContentFilter.TYPE_POLLS_CATEGORY, name = "Опросы города", state = true)))
        RootNewsPollsScreenActivity.show(app)
        val root = host.started<RootNewsPollsScreenActivity>().window.decorView
        val texts = host.await { host.texts(root).takeIf { "Ярмарка выходного дня" !in it && "Изменения в расписании автобусов" in it } }
        assertTrue("В городе открыли новый сквер" in texts)
        host.await { host.texts(root).takeIf { "Какой парк благоустроить первым?" in it } }
    }

    /** A news item opens with its comments; a new comment and a like reach the server. */
    @Test
    fun newsDetailShowsCommentsAndSendsCommentAndLike() {
        NewsDetailActivity.open(app, 101)
        val activity = host.started<NewsDetailActivity>()
        val root = activity.window.decorView
        val texts = host.await { host.texts(root).takeIf { "Отличный сквер!" in it } }
        assertFalse("Согласен" in texts) // a reply shows only when expanded
        assertFalse(root.findViewById<View>(R.id.btnAddAttachments).isShown) // the screen takes no photos
        root.findViewById<EditText>(R.id.etMessage).setText("Спасибо за новость")
        root.findViewById<View>(R.id.vsvSendMessage).performClick()
        host.await { host.texts(root).takeIf { "Спасибо за новость" in it } }
        assertEquals("Спасибо за новость", host.backend.news.comments.values.last()["message"].asString)

        (activity.supportFragmentManager.fragments.single() as NewsDetailFragment).presenter.onNewsLikeClicked()
        assertEquals(2, host.await { host.backend.news.likes["news/101"]?.values?.single() })
    }

    /** A reply goes under its comment and shows with the other replies; the user's own reply is edited in place. */
    @Test
    fun replyAndEditOwnComment() {
        NewsDetailActivity.open(app, 101)
        val activity = host.started<NewsDetailActivity>()
        val presenter = (activity.supportFragmentManager.fragments.single() as NewsDetailFragment).presenter
        val first = host.await { presenter.listItems.firstNotNullOfOrNull { it.comment } }
        presenter.onCommentReplyClicked(first)
        presenter.sendComment("Присоединяюсь")
        host.await { host.texts(activity.window.decorView).takeIf { "Присоединяюсь" in it && "Согласен" in it } }
        val reply = host.backend.news.comments.values.last()
        assertEquals(1, reply["parent_id"].asInt)

        presenter.onCommentEditClicked(first.answers!!.first { it.message == "Присоединяюсь" })
        presenter.sendComment("Присоединяюсь!")
        host.await { host.texts(activity.window.decorView).takeIf { "Присоединяюсь!" in it } }
        assertEquals("Присоединяюсь!", reply["message"].asString)
    }

    /** A poll vote is counted and the card shows the results; the rating asked afterwards reaches the server. */
    @Test
    fun pollVoteShowsResultsAndSendsTheRating() {
        PollDetailActivity.open(app, 201)
        val activity = host.started<PollDetailActivity>()
        val fragment = activity.supportFragmentManager.fragments.single() as PollDetailFragment
        host.await { fragment.presenter.poll }
        assertFalse(activity.window.decorView.findViewById<View>(R.id.btnAddAttachments).isShown) // the screen takes no photos
        val item = fragment.presenter.listItems.first()
        item.item!!.answers[1].isMyVote = true
        fragment.presenter.vote(item)
        val texts = host.await { host.texts(activity.window.decorView).takeIf { "100.0%" in it } }
        assertEquals("0.0%", texts[texts.indexOf("Парк Победы") - 1])
        val rate = host.await { activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.all()?.firstOrNull { v -> (v as? TextView)?.text?.toString() == "ОЦЕНИТЬ" } } }
        (rate.parent as View).performClick() // the button is the row around its title
        assertEquals(5, host.await { host.backend.news.appRates[1] })
    }

    /** A finished poll comes unvotable and reads as finished. */
    @Test
    fun finishedPollCannotBeVoted() {
        PollDetailActivity.open(app, 203)
        val activity = host.started<PollDetailActivity>()
        val presenter = (activity.supportFragmentManager.fragments.single() as PollDetailFragment).presenter
        assertFalse(host.await { presenter.poll }.votable)
        host.await { host.texts(activity.window.decorView).takeIf { "Опрос завершен" in it } }
    }
}
