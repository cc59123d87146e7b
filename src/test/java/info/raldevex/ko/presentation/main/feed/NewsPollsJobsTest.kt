package info.raldevex.ko.presentation.main.feed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import info.raldevex.ko.SignedInApp
import info.raldevex.ko.presentation.main.feed.news.NewsFragment
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.news.NewsDetailView
import info.raldevex.ko.presentation.main.feed.polls.PollDetailView
import android.text.Spanned
import android.text.style.URLSpan
import org.robolectric.Shadows.shadowOf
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

/** News, polls, comments and likes as the app opens them, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NewsPollsJobsTest {
    private val host = FeedHost()
    private val app get() = host.main

    @After
    fun stop() = host.close()

    /** News | Polls: the newest page of each list, the polls in the category chosen in the filters; scrolling down brings the news' next page (latestDate as the app sends it). */
    @Test
    fun newsAndPollsTabsShowTheNewestPage() {
        ContentFilterLocalStorage().filters(listOf(ContentFilter(id = 6, type = ContentFilter.TYPE_POLLS_CATEGORY, name = "Опросы города", state = true)))
        RootNewsPollsScreenActivity.show(app)
        val activity = host.started<RootNewsPollsScreenActivity>()
        val root = activity.window.decorView
        val texts = host.await { host.texts(root).takeIf { "Ярмарка выходного дня" !in it && "Изменения в расписании автобусов" in it } }
        assertTrue("В городе открыли новый сквер" in texts)
        host.await { host.texts(root).takeIf { "Какой парк благоустроить первым?" in it } }
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val news = all(activity.supportFragmentManager).filterIsInstance<NewsFragment>().single()
        val list = news.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 40)
        list.scrollBy(0, 30) // a finger scrolls down the news
        host.await { host.texts(list).takeIf { "Ярмарка выходного дня" in it } }
        // A like brings the contest's "learn more" popup
        news.presenter.onLikeNewsClick(News(id = 101))
        host.await { news.childFragmentManager.findFragmentByTag("refPopUpNewsList") }
    }

    /** The link in the share chooser [a] opens next. */
    private fun chooser(a: Activity) = host.await { shadowOf(a).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)

    /** A news item's share, the news-share onboarding a comment brings and a poll's share open the chooser with their links. */
    @Test
    fun sharesOpenTheChooserWithTheirLinks() {
        NewsDetailActivity.open(app, 101)
        val news = host.started<NewsDetailActivity>()
        val presenter = news.supportFragmentManager.fragments.filterIsInstance<NewsDetailFragment>().single().presenter
        host.await { presenter.news }
        presenter.sendComment("Поделюсь") // a comment brings the news-share onboarding
        val onboarding = host.await { news.supportFragmentManager.findFragmentByTag("OnboardingSharingNewsFragment")?.view }
        SignedInApp.tap(onboarding.findViewById(R.id.btnShareIt))
        assertEquals("https://links.example/news", chooser(news))
        presenter.onShareClicked(presenter.news!!)
        assertEquals("https://links.example/news/101", chooser(news))

        PollDetailActivity.open(app, 201)
        val poll = host.started<PollDetailActivity>()
        val p = poll.supportFragmentManager.fragments.filterIsInstance<PollDetailFragment>().single().presenter
        p.onShareClicked(host.await { p.poll })
        assertEquals("https://links.example/polls/201", chooser(poll))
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

        activity.supportFragmentManager.fragments.filterIsInstance<NewsDetailFragment>().single().presenter.onNewsLikeClicked()
        assertEquals(2, host.await { host.backend.news.likes["news/101"]?.values?.single() })
    }

    /** A reply goes under its comment and shows with the other replies; the user's own reply is edited in place. */
    @Test
    fun replyAndEditOwnComment() {
        NewsDetailActivity.open(app, 101)
        val activity = host.started<NewsDetailActivity>()
        val presenter = activity.supportFragmentManager.fragments.filterIsInstance<NewsDetailFragment>().single().presenter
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

    /** A finished poll comes unvotable and reads as finished, with the date it was published. */
    @Test
    fun finishedPollCannotBeVoted() {
        PollDetailActivity.open(app, 203)
        val activity = host.started<PollDetailActivity>()
        val presenter = (activity.supportFragmentManager.fragments.single() as PollDetailFragment).presenter
        assertFalse(host.await { presenter.poll }.votable)
        val published = android.text.format.DateFormat.format("dd MMM yyyy HH:mm", java.time.Instant.parse("2025-12-01T09:00:00Z").toEpochMilli()).toString()
        host.await { host.texts(activity.window.decorView).takeIf { "Опрос завершен" in it && published in it } }
    }

    /** A news or poll body keeps its HTML links beside the bare web address it names. */
    @Test
    fun detailBodiesKeepTheirHtmlLinks() {
        val html = "<p>Подробнее <a href=\"https://city.example/plan\">в плане</a> и на https://city.example</p>"
        val news = NewsDetailView(app).apply { bind(News(htmlContent = html)) }.findViewById<TextView>(R.id.tvNewsBody)
        val poll = PollDetailView(app).apply { bind(Poll(htmlQuestion = html)) }.findViewById<TextView>(R.id.tvPollBody)
        for (body in listOf(news, poll)) {
            val urls = (body.text as Spanned).getSpans(0, body.text.length, URLSpan::class.java).map { it.url }
            assertTrue(urls.toString(), "https://city.example/plan" in urls)
        }
    }
}
