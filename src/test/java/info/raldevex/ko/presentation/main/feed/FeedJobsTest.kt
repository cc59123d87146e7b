package info.raldevex.ko.presentation.main.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.presentation.main.feed.widgets.sliders.organizations.OrganizationsItemView
import info.raldevex.ko.presentation.design.feed.FeedFragment
import info.raldevex.ko.presentation.main.feed.all.OnboardingSharingAppFragment
import info.raldevex.ko.presentation.design.feed.widgets.bubbles.BubblesView
import info.raldevex.ko.presentation.design.feed.widgets.news.NewsView
import info.raldevex.ko.presentation.main.feed.filters.FeedFilterActivity
import info.raldevex.ko.presentation.menu.RightMenuActivity
import info.raldevex.ko.domain.repository.localStorage.realm.ContentFilterLocalStorage
import com.google.android.material.chip.Chip
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed as MainActivity.goToFeed starts it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {
    private var host = FeedHost()

    @After
    fun stop() = host.close()

    /** The v5 feed: widgets from v5/feed each loaded from its url, weather in the header; bubbles report views and hiding. */
    @Test
    fun newFeedShowsServerWidgetsAndReportsBubbles() {
        val feed = FeedFragment()
        host.main.show(feed)
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rvList)
        host.await { list.adapter!!.itemCount >= 9 }
        assertEquals("-12°", host.await { feed.requireView().findViewById<TextView>(R.id.tvMainHeaderTemperature).text.toString().ifEmpty { null } })

        list.layout(0, 0, 1080, 20000)
        val bubbles = host.await { list.all().filterIsInstance<BubblesView>().firstOrNull() }
        val items = host.await { bubbles.all().filterIsInstance<BubblesView.BubbleItemView>().toList().takeIf { it.size == 2 && it.all { b -> b.findViewById<View>(R.id.llContent).visibility == View.VISIBLE } } }
        items[0].findViewById<View>(R.id.cvContent).performClick()
        host.await { host.backend.feed.bubbleViews["fill-profile"] }
        items[1].findViewById<View>(R.id.lavClose).performClick()
        host.await { bubbles.all().firstOrNull { it.id == R.id.ivTrash && it.isShown } }.performClick()
        host.await { "first-proposal" in host.backend.feed.hiddenBubbles }

        val refresh = feed.requireView().findViewById<SwipeRefreshLayout>(R.id.srView)
        host.pull(refresh) // the structure and its widgets load again
        host.await { host.texts(list); !refresh.isRefreshing }
        assertEquals(10, host.await { host.texts(list); list.childCount.takeIf { it == 10 } })
    }

    /** Where the server's latest version is the app's own ("2.3.1") no update header replaces the feed's; its share icon shows the app-share onboarding. */
    @Test
    fun sameVersionKeepsTheHeaderWhoseShareShowsTheAppShareOnboarding() {
        host.close()
        host = FeedHost { getAsJsonObject("update").addProperty("version", "2.3.1") }
        val feed = FeedFragment()
        host.main.show(feed)
        host.await { feed.requireView().findViewById<TextView>(R.id.tvMainHeaderTemperature).text.isNotEmpty() }
        feed.requireView().findViewById<View>(R.id.ivMainHeaderIcon).performClick()
        host.await { host.main.supportFragmentManager.fragments.filterIsInstance<OnboardingSharingAppFragment>().singleOrNull() }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.mainHeader, R.id.updateHeader).map { feed.requireView().findViewById<View>(it).visibility })
    }

    /** A widget that comes without items leaves the feed; a bubble with no views left goes once viewed. */
    @Test
    fun emptyWidgetsAndUsedUpBubblesLeaveTheFeed() {
        host.close()
        host = FeedHost { getAsJsonObject("feed_widgets").getAsJsonObject("news").getAsJsonObject("news").remove("items") }
        val feed = FeedFragment()
        val root = host.main.show(feed).window.decorView
        val types = host.await { host.texts(root); feed.getAdapter().dataAll.map { it.type }.takeIf { it.size == 9 } }
        assertEquals(listOf("header", "bubbles", "stories", "pager", "polls", "videos", "divider", "button"), types.dropLast(1))

        val bubbles = host.await { host.texts(root); root.all().filterIsInstance<BubblesView>().firstOrNull() }
        val last = host.await { bubbles.all().filterIsInstance<BubblesView.BubbleItemView>().toList().getOrNull(1)?.takeIf { it.findViewById<View>(R.id.llContent).isShown } }
        last.findViewById<View>(R.id.cvContent).performClick()
        host.await { host.texts(root); bubbles.all().filterIsInstance<BubblesView.BubbleItemView>().count() == 1 }
        assertEquals(1, host.backend.feed.bubbleViews["first-proposal"])
    }

    /** Burger → Фильтры: the dictionary's news and polls categories make a group; a chosen one is stored with the others. */
    @Test
    fun feedFiltersOfferNewsAndPollsCategories() {
        info.raldevex.ko.SignedInApp.dictionary()
        Robolectric.buildActivity(RightMenuActivity::class.java).setup().get().findViewById<View>(R.id.tvMenuItemFilters).performClick()
        val filters = host.started<FeedFilterActivity>()
        val texts = host.texts(filters.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Категории новостей и опросов", "Новости города", "Опросы города")))
        filters.window.decorView.all().filterIsInstance<Chip>().first { it.text == "Опросы города" }.performClick()
        filters.findViewById<View>(R.id.btnApplyFilters).performClick()
        assertEquals(listOf("Опросы города"), ContentFilterLocalStorage().filters(15).filter { it.state }.map { it.name })
    }

    /** A like on a v5 news card shows the count the server answers. */
    @Test
    fun newsCardLikeShowsTheServersCount() {
        val root = host.main.show(FeedFragment()).window.decorView
        fun likes() = root.all().filterIsInstance<NewsView.NewsItemView>().map { it.findViewById<TextView>(R.id.tvLikes) }.toList()
        host.await { host.texts(root); likes().firstOrNull() }.performClick()
        host.await { host.texts(root); likes().any { it.text == "1" } }
    }

    /** An organization card of the slider without announcements hides its announcement card, and a tap there opens nothing. */
    @Test
    fun organizationWithoutAnnouncementsHidesTheAnnouncementCard() {
        val card = OrganizationsItemView(host.main).apply { bind(Organization(201, title = "Поликлиника №1", announcements = emptyList())) }
        val announcement = card.findViewById<View>(R.id.flAnnouncementCard)
        assertEquals(View.GONE, announcement.visibility)
        announcement.performClick()
    }

    /** Stories that reach the widget before the skeleton of its empty state is drawn stay shown. */
    @Test
    fun storiesThatArriveBeforeTheSkeletonIsDrawnStayShown() {
        val widget = info.raldevex.ko.presentation.views.Stories.StoriesWidgetView(host.main).also { host.main.setContentView(it) }
        widget.bind(emptyList(), null, null)
        widget.bind(listOf(info.raldevex.ko.presentation.views.Stories.Story("1", "Парк Победы")), null, null)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(widget.all().filterIsInstance<com.faltenreich.skeletonlayout.SkeletonLayout>().none { it.isSkeleton() })
    }
}
