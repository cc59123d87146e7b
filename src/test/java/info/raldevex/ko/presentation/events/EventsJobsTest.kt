/*
 * End-to-end Robolectric tests of the events section. Each test opens screens through their own
 * static starters against SignedInApp's local server, may change its event data first, and then
 * polls the screen's texts or the server's recorded state. The h3000dp qualifier gives a tall
 * screen, so more list rows are laid out at once. One server is started per test instance and
 * closed after each test. The helper functions wrap the polling: shows waits for a text, events
 * opens EventsActivity, and pull fires the refresh listener and waits for the spinner to stop.
 */
package info.raldevex.ko.presentation.events

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.SignedInApp
import info.raldevex.ko.SignedInApp.enabled
import info.raldevex.ko.SignedInApp.open
import info.raldevex.ko.SignedInApp.tap
import info.raldevex.ko.SignedInApp.texts
import info.raldevex.ko.SignedInApp.views
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.domain.repository.localStorage.realm.ContentFilterLocalStorage
import info.raldevex.ko.presentation.events.filters.EventFiltersActivity
import info.raldevex.ko.SignedInApp.waitFor
import info.raldevex.ko.presentation.events.tags_search.EventsTagsFavoriteActivity
import info.raldevex.ko.presentation.events.tags_search.EventsTagsSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The afisha's jobs, each screen started as the app starts it, against the stand-in backend (events.json). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class EventsJobsTest {
    /**
     * A property initializer runs once per test instance, and JUnit makes one instance per test,
     * so each test gets a fresh server.
     */
    private val server = SignedInApp.start()

    @After
    fun stop() = server.close()

    /**
     * True once any text on the screen contains the given text; false if waitFor runs out of time.
     */
    private fun shows(a: Activity, text: String) = waitFor { texts(a).any { text in it } }

    /**
     * Opens EventsActivity with the given starter through SignedInApp.open and returns it.
     */
    private fun events(start: (Activity) -> Unit) = open(EventsActivity::class.java, start)

    /** A pull to refresh on the list, then the wait for its answer. */
    private fun pull(a: Activity) {
        val pull = a.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.srView)
        // Calling setRefreshing does not invoke the listener, so the private mListener field is
        // read and called directly.
        org.robolectric.util.ReflectionHelpers.getField<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>(pull, "mListener").onRefresh()
        // The spinner turning off marks that the refresh answer has been handled.
        assertTrue(waitFor { !pull.isRefreshing })
    }

    @Test
    fun browsesUpcomingEventsPaged() {
        val a = events { EventsActivity.show(it) }
        assertTrue(texts(a).toString(), shows(a, "Концерт симфонического оркестра"))
        assertTrue(shows(a, "Лыжный марафон"))
        assertFalse(texts(a).any { "Рок-фестиваль" in it || "Прошедшая выставка" in it }) // page 2; archive
        // then a link to a date's events (9 days on): that date's alone, once each after a pull
        val date = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(System.currentTimeMillis() + 9 * 86_400_000L))
        val day = events { EventsActivity.showWithParams(it, null, mapOf("date" to date)) }
        assertTrue(texts(day).toString(), shows(day, "Лыжный марафон"))
        assertFalse(texts(day).any { "Концерт симфонического оркестра" in it })
        pull(day)
        // After a refresh the marathon appears once, so the reload replaces the list instead of
        // appending the same page again.
        assertEquals(texts(day).toString(), 1, texts(day).count { "Лыжный марафон" in it })
    }

    @Test
    fun opensAnEventWithItsOrganiser() {
        // Passing the id 101 opens that event's detail, which must show the organiser's name.
        val a = events { EventsActivity.show(it, 101) }
        assertTrue(texts(a).toString(), shows(a, "Филармония"))
        assertTrue(shows(a, "Концерт симфонического оркестра"))
    }

    @Test
    fun opensAnEventWithAnEmptyTypeList() {
        // An empty types array on event 101 must not stop the detail from rendering.
        server.events.events.getValue(101).json.add("types", com.google.gson.JsonArray())
        val a = events { EventsActivity.show(it, 101) }
        assertTrue(texts(a).toString(), shows(a, "Филармония"))
    }

    @Test
    fun sharingAnEventOpensTheChooserWithItsLink() {
        val a = events { EventsActivity.show(it, 101) }
        assertTrue(texts(a).toString(), shows(a, "Филармония"))
        a.findViewById<android.view.View>(R.id.llShare).performClick()
        // Polls until the next started activity is a chooser; peeking leaves it queued for the
        // read below.
        val chooser = waitFor { shadowOf(a).peekNextStartedActivity()?.action == android.content.Intent.ACTION_CHOOSER }
        assertTrue(chooser)
        // The chooser wraps the send intent in EXTRA_INTENT, and its text must be the event's
        // public link for id 101.
        val send = shadowOf(a).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("https://city-portal.example/events/101", send.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun likedEventShowsInTheLikedList() {
        val list = events { EventsActivity.show(it) }
        val rv = list.findViewById<RecyclerView>(R.id.rvList)
        assertTrue(waitFor { rv.childCount > 0 })
        // Likes the first card; the server then records a like on event 101, which shows that the
        // first card is that event.
        rv.getChildAt(0).findViewById<android.view.View>(R.id.civOnLikeEvent).performClick()
        assertTrue(waitFor { server.events.events.getValue(101).likedBy.isNotEmpty() })
        val heart = list.findViewById<android.widget.ImageView>(R.id.ivHaveFavorites)
        // The header heart switches to the full icon once the favourites check answers.
        assertTrue(waitFor { shadowOf(heart.drawable).createdFromResId == R.drawable.ic_full_favorite_events }) // v4/events/isFavorite
        val liked = events { EventsActivity.showLikedEventsFragment(it) }
        assertTrue(texts(liked).toString(), shows(liked, "Концерт симфонического оркестра"))
        assertFalse(texts(liked).any { "Лыжный марафон" in it })
    }

    @Test
    fun picksInterestsAndSeesTheirEvents() {
        val a = open(EventsTagsFavoriteActivity::class.java) { EventsTagsFavoriteActivity.runActivity(it, 0) }
        val box = a.findViewById<android.view.ViewGroup>(R.id.flbxTagsContainer)
        // The server provides four tags.
        assertTrue(waitFor { box.childCount == 4 })
        val send = a.findViewById<android.view.View>(R.id.btnShow)
        (0..1).forEach { box.getChildAt(it).performClick() }
        // With only two tags picked, the show button stays disabled.
        assertFalse(enabled(send)) // three at least
        box.getChildAt(2).performClick()
        // Notifications are turned off before sending, so the screen offers to enable them.
        shadowOf(a.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        tap(send)
        // The single saved set is exactly tags 1, 2 and 3.
        assertTrue(waitFor { server.events.favouriteTags.values.singleOrNull() == setOf(1, 2, 3) })
        // pushes are off: the screen offers to turn them on before it closes
        assertTrue(waitFor { a.supportFragmentManager.fragments.any { it is info.raldevex.ko.presentation.common.EnableNotificationsDialogFragment } })
        // The screen waits on the dialog instead of finishing right after it saves.
        assertFalse(a.isFinishing)
        val fav = events { EventsActivity.showFavourites(it) }
        assertTrue(texts(fav).toString(), shows(fav, "Детский праздник в парке"))
        repeat(2) { // each pull shows the interests' events once
            pull(fav)
            assertEquals(texts(fav).toString(), 1, texts(fav).count { "Детский праздник в парке" in it })
        }
    }

    @Test
    fun listMatchesTheInterestsCheckedInTheHeader() {
        // Saves tags 1 and 3 for the signed-in account on the server before the list opens.
        server.events.favouriteTags[server.accounts.getValue(SignedInApp.PHONE).id] = mutableSetOf(1, 3) // Музыка, Спорт
        val a = events { EventsActivity.show(it) }
        assertTrue(texts(a).toString(), shows(a, "Рок-фестиваль на горе"))
        assertFalse(texts(a).any { "Детский праздник" in it })
    }

    @Test
    fun eventsScreenOffersPushesAndTheSavedInterests() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        val a = events { EventsActivity.show(it) }
        // The dialog is hosted in a child fragment's manager, so the child managers of all
        // fragments are searched.
        assertTrue(waitFor { a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is info.raldevex.ko.presentation.common.EnableNotificationsDialogFragment } })
        assertTrue(waitFor { shadowOf(a).peekNextStartedActivity() != null }) // the «favourite_events» onboarding, no interests saved yet
        assertEquals(EventsTagsFavoriteActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        // Once interests are saved on the server, a second open must start no onboarding.
        server.events.favouriteTags[server.accounts.getValue(SignedInApp.PHONE).id] = mutableSetOf(1, 2, 3)
        val again = events { EventsActivity.show(it) }
        // Waits the full three seconds for a start that must not happen, so false is the expected
        // result.
        assertFalse(waitFor(seconds = 3) { shadowOf(again).peekNextStartedActivity() != null }) // saved: not asked again
        // the onboarding's screen and the favourites' editor (menu → edit tags) show the saved ones
        for (tags in listOf(open(EventsTagsFavoriteActivity::class.java) { EventsTagsFavoriteActivity.runActivity(it, 0) },
                open(EventsTagsSearchActivity::class.java) { EventsTagsSearchActivity.runActivity(it, true) })) {
            // Both tag screens load the four tags and enable the button, because the saved tags
            // come preselected.
            assertTrue(waitFor { tags.findViewById<android.view.ViewGroup>(R.id.flbxTagsContainer).childCount == 4 })
            assertTrue(tags.toString(), enabled(tags.findViewById(R.id.btnShow))) // the three saved ones
        }
    }

    @Test
    fun helpBubbleTimesOutWhileTheUserIsAway() {
        val host = org.robolectric.Robolectric.buildActivity(Activity::class.java).setup().get()
        EventsTagsSearchActivity.runActivity(host, true)
        // The screen is built from the very intent runActivity started, so its extras match the
        // app's own launch; the controller is kept to drive the lifecycle.
        val screen = org.robolectric.Robolectric.buildActivity(EventsTagsSearchActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val a = SignedInApp.shown(screen.get())
        val box = a.findViewById<android.view.ViewGroup>(R.id.flbxTagsContainer)
        assertTrue(waitFor { box.childCount == 4 })
        box.getChildAt(0).performClick() // the first tag shows the help bubble, which closes itself after 3 s
        assertTrue(waitFor(clock = false) { a.supportFragmentManager.findFragmentByTag("HelpPopUp") != null })
        screen.pause().stop() // the user leaves the app
        // Four seconds pass while the screen is stopped, longer than the bubble's three-second
        // timeout.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        screen.start().resume()
        // After resuming, the bubble is gone, so the timeout still applied while the user was
        // away.
        assertTrue(waitFor { a.supportFragmentManager.findFragmentByTag("HelpPopUp") == null })
        screen.pause().stop().destroy()
    }

    @Test
    fun helpBubbleKeepsItsClosingActionOverARotationAndLetsGoOfItOnceClosed() {
        val host = org.robolectric.Robolectric.buildActivity(Activity::class.java).setup().get()
        EventsTagsSearchActivity.runActivity(host, true)
        val screen = org.robolectric.Robolectric.buildActivity(EventsTagsSearchActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val box = SignedInApp.shown(screen.get()).findViewById<android.view.ViewGroup>(R.id.flbxTagsContainer)
        assertTrue(waitFor { box.childCount == 4 })
        box.getChildAt(0).performClick() // the first tag shows the help bubble, which closes itself after 3 s
        assertTrue(waitFor(clock = false) { screen.get().supportFragmentManager.findFragmentByTag("HelpPopUp") != null })
        // The bubble's arguments hold a key into HelpBubblePopUp's static actions map, which is
        // read through reflection.
        val key = screen.get().supportFragmentManager.findFragmentByTag("HelpPopUp")!!.requireArguments().getString("ARG_CLOSE_ACTION")
        val actions = org.robolectric.util.ReflectionHelpers.getStaticField<Map<String, *>>(info.raldevex.ko.presentation.main.proposals.edit.HelpBubblePopUp::class.java, "actions")
        screen.recreate() // a rotation: the bubble comes back
        // The action stored under the key survives the recreation.
        assertTrue(actions.containsKey(key))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("HelpPopUp") == null)
        // Once the bubble closes, its action is removed from the map.
        assertFalse(actions.containsKey(key))
        screen.pause().stop().destroy()
    }

    @Test
    fun reusedListAndFeedCardsHideTheCommentsOfAnEventWithoutThem() {
        val host = org.robolectric.Robolectric.buildActivity(Activity::class.java).setup().get()
        // One event has five comments and the other has comments turned off; binding the second
        // into the same view must hide the comments block.
        val (with, without) = info.raldevex.ko.data.model.rest.events.Event(1, commentsCount = 5) to info.raldevex.ko.data.model.rest.events.Event(2, showComments = false)
        listOf(info.raldevex.ko.presentation.events.list.EventCardItemView(host).apply { bind(with); bind(without) },
            info.raldevex.ko.presentation.events.detail.events_feed.DetailEventFeedItem(host).apply { bind(with); bind(without) })
            .forEach { assertEquals(android.view.View.GONE, it.findViewById<android.view.View>(R.id.llComments).visibility) }
    }

    @Test
    fun searchesByWordsButNotByOneLetter() {
        val a = events { EventsActivity.showEventsSearch(it) }
        assertTrue(texts(a).toString(), shows(a, "Концерт симфонического оркестра")) // the popular ones, before any text
        val field = a.findViewById<EditText>(R.id.etSearch)
        // A one-letter query leaves the popular list in place, and the word query then replaces it
        // with its matches.
        field.setText("м")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        field.setText("марафон")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // When no concert remains, the word search has taken effect.
        assertTrue(texts(a).toString(), waitFor { texts(a).none { "Концерт" in it } })
        assertTrue(shows(a, "Лыжный марафон"))
    }

    @Test
    fun resortSelectionFromTheEventsStory() {
        val list = events { EventsActivity.show(it) }
        assertTrue(shows(list, "Афиша недели"))
        val story = views(list, info.raldevex.ko.presentation.views.Stories.StoryItemView::class.java).first()
        var link: android.content.Intent? = null
        story.deeplinkProcessor = info.raldevex.ko.app.DeepLinking.Processor { link = it } // stands for MainActivity, whose openEvent reads the query so
        story.findViewById<android.view.View>(R.id.cvImage).performClick()
        // RUN_KEY_QUERY carries the story link's query, and query2params splits it into the
        // parameter map for showWithParams.
        val params = info.raldevex.ko.app.DeepLinking.query2params(link!!.getStringExtra(info.raldevex.ko.app.DeepLinking.RUN_KEY_QUERY))
        val a = events { EventsActivity.showWithParams(it, null, params) }
        assertTrue(texts(a).toString(), shows(a, "Рок-фестиваль на горе"))
        assertFalse(texts(a).any { "Лыжный марафон" in it })
    }

    @Test
    fun filtersByACategoryKeptLocally() {
        val stored = ContentFilterLocalStorage() // the categories as the launch stores them from v4/dictionary
        // Two unchecked categories are stored locally under the key 7, which filters(7) reads
        // back.
        stored.updateCategoriesFilters(listOf(ContentFilter(1, 7, "Концерты", "concerts", false), ContentFilter(2, 7, "Спорт", "sport", false)), 7)
        val f = open(EventFiltersActivity::class.java) { EventFiltersActivity.show(it) }
        assertTrue(waitFor { views(f, com.google.android.material.chip.Chip::class.java).any { it.text == "Концерты" } })
        views(f, com.google.android.material.chip.Chip::class.java).first { it.text == "Концерты" }.performClick()
        f.findViewById<android.view.View>(R.id.btnApplyFilters).performClick()
        // Applying the filters saves only "Концерты" as checked.
        assertEquals(listOf("Концерты"), stored.filters(7).filter { it.state }.map { it.name })
        val a = events { EventsActivity.show(it) }
        // The list then applies that category: the rock festival shows and the marathon does not.
        assertTrue(texts(a).toString(), shows(a, "Рок-фестиваль на горе"))
        assertFalse(texts(a).any { "Лыжный марафон" in it })
    }
}
