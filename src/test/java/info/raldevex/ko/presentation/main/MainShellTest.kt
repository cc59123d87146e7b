/*
 * Runs MainActivity under Robolectric with a profile stored in Realm, against one backend that the
 * companion object starts lazily and shares across the class. Before each test, fresh points the
 * app at that backend, wipes Realm so the device is signed out, marks the update onboarding as
 * shown and drains the queue of started activities. close, run after each test and from launch,
 * destroys every controller kept in launched. A test calls signIn, then launch, then polls with
 * waitFor. It checks fragments by tag, the component of the next started intent, or state the
 * backend recorded, such as modal answers, push tokens and account data.
 */
package info.raldevex.ko.presentation.main

import info.raldevex.ko.SignedInApp.waitFor
import android.content.Intent
import android.Manifest
import android.app.job.JobScheduler
import android.location.LocationManager
import android.net.Uri
import android.widget.TextView
import com.my.tracker.MyTracker
import info.raldevex.ko.presentation.bugreport.BugReportActivity
import info.raldevex.ko.presentation.common.EvaluationStartView
import info.raldevex.ko.presentation.common.MenuItemView
import info.raldevex.ko.presentation.feedback.FeedbackActivity
import info.raldevex.ko.utils.Utils
import info.raldevex.ko.services.location.GeoZoneService
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatEvent
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.stats.StatService
import soft.eac.pushes.PushService
import soft.eac.pushes.data.PushMessage
import android.view.View
import android.view.ViewGroup
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage
import info.raldevex.ko.presentation.main.feed.news.NewsDetailActivity
import info.raldevex.ko.presentation.main.feed.polls.PollDetailActivity
import info.raldevex.ko.presentation.main.feed.news_polls.RootNewsPollsScreenActivity
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity
import info.raldevex.ko.presentation.menu.RightMenuActivity
import info.raldevex.ko.presentation.main.proposals.edit.DraftActivity
import info.raldevex.ko.server.StandInBackend
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The main shell as the app runs it: MainActivity with a stored profile against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    companion object {
        // The app keeps the REST client it built first, so one stand-in serves all the tests here.
        val backend: StandInBackend by lazy { StandInBackend().start().also { info.raldevex.ko.SignedInApp.useBackend(it.url) } }
    }

    // Another class may have started it first and the tests run since pointed the app elsewhere
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds each controller built by launch or by a test, so close can pause, stop and destroy
     * them all; a failure while tearing one down is swallowed by runCatching.
     */
    private val launched = mutableListOf<ActivityController<*>>()

    // Earlier test classes leave the app's graph, local data and preferences behind: start as a signed-out device
    // whose update onboarding was shown today, with no screen starts pending
    @Before
    fun fresh() {
        // The first read of backend starts it and points the app at it; later tests point the app
        // at it again here.
        info.raldevex.ko.SignedInApp.useBackend(backend.url)
        // Clears every Realm object in one transaction, the stored profile included, and use
        // closes the instance afterwards.
        io.realm.Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.deleteAll() } }
        App.storage.put("UPDATE_DIALOG_LAST_SHOWING_DATE_KEY", App.now()).apply()
        backend.shell.modalAnswers.clear() // the form unanswered
        // Consumes every queued start, so a later nextStartedActivity sees only starts made during
        // this test.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    // Screens left running would go on drawing into the next test
    @After
    fun close() = launched.onEach { runCatching { it.pause().stop().destroy() } }.clear()

    /** Signs the seeded user in on the server and stores the profile the way sign-in does. */
    private fun signIn(town: Town = Town(1, "Кемерово", "town-1", true)) {
        val profile = backend.signIn("79000000001")
        // The default town passes true as its last argument; unsupportedTownShowsThePlaceholder
        // passes false instead.
        profile.town = town
        ProfileStorage().profile(profile)
    }

    private fun launch(intent: Intent? = null): MainActivity {
        info.raldevex.ko.SignedInApp.firebaseStarted()
        close() // MainActivity starts in a task of its own (CLEAR_TASK)
        while (shadowOf(app).nextStartedActivity != null) Unit // what the screens before started
        // setup takes the activity through create, start and resume. The controller is recorded
        // before the activity is handed to SignedInApp.shown, so it is destroyed even if that call
        // fails.
        return info.raldevex.ko.SignedInApp.shown(Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched += it }.get())
    }

    /**
     * Is false both when no fragment has the tag and when the fragment is not added.
     */
    private fun MainActivity.shown(tag: String) = supportFragmentManager.findFragmentByTag(tag)?.isAdded == true

    @Test
    fun tabsSwitchScreensAndWriteOpensTheEditor() {
        signIn()
        val activity = launch()
        waitFor("лента") { activity.shown("feed") }
        // Each tab id is paired with the tag of the fragment it shows. The list ends on the feed,
        // so the shell is left on its first tab.
        for ((tab, tag) in listOf(R.id.tab_propolsals to "propolsals", R.id.tab_events to "events", R.id.tab_menu to "menu", R.id.tab_feed to "feed")) {
            activity.bottomNavigationView.findViewById<View>(tab).performClick()
            waitFor(tag) { activity.shown(tag) }
            // The selected item must follow the click, not just the fragment shown.
            assertEquals(tab, activity.bottomNavigationView.selectedItemId)
        }
        activity.mbCreateProposal.performClick()
        // The write button leaves the shell and starts DraftActivity.
        assertEquals(DraftActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A profile without a surname still gets its menu: the name and its one initial. */
    @Test
    fun menuShowsAProfileWithoutASurname() {
        val profile = backend.signIn("79000000001")
        profile.town = Town(1, "Кемерово", "town-1", true)
        // An empty surname, not a null one, is the case under test.
        profile.lastName = ""
        ProfileStorage().profile(profile)
        val activity = launch()
        waitFor("лента") { activity.shown("feed") }
        activity.bottomNavigationView.findViewById<View>(R.id.tab_menu).performClick()
        waitFor("menu") { activity.shown("menu") }
        val initials = activity.supportFragmentManager.findFragmentByTag("menu")!!.requireView().findViewById<TextView>(R.id.tvInitials)
        // The initials are filled after the fragment appears, so the test waits for text before
        // comparing.
        waitFor("инициалы") { initials.text.isNotEmpty() }
        // Expects only the first letter of the first name, with nothing added for the empty
        // surname.
        assertEquals(profile.firstName!!.take(1), initials.text.toString())
    }

    /** The server's tutorial onboarding runs the spotlight tutorial over the feed: a page for each spot, the burger's too, up to its finish. */
    @Test
    fun tutorialRunsOverTheMainScreen() {
        signIn()
        val root = launch().window.decorView
        fun shown(id: Int) = root.findViewById<View>(id)?.isAttachedToWindow == true
        // The tutorial starts hidden behind ivBegin, which must be tapped before its pages appear.
        waitFor("туториал") { shown(R.id.ivBegin) }
        root.findViewById<View>(R.id.ivBegin).performClick()
        var pages = 0
        // The cap of 10 stops a tutorial that never reaches ivFinish from looping forever; the
        // count then fails the assertion. The loop also stops once the card leaves the window.
        while (pages < 10 && shown(R.id.tpvCard) && !shown(R.id.ivFinish)) { // a tap shows the next page at once
            root.findViewById<View>(R.id.flGoForward).performClick()
            pages++
        }
        assertEquals(6, pages) // problem, feed, events, messages, menu (the burger), housing
    }

    /** Back after the finished tutorial is back on the feed again: it asks for a second press to exit. */
    @Test
    fun backAfterTheFinishedTutorialAsksForASecondPressToExit() {
        signIn()
        val activity = launch()
        val root = activity.window.decorView
        fun shown(id: Int) = root.findViewById<View>(id)?.isAttachedToWindow == true
        waitFor("туториал") { shown(R.id.ivBegin) }
        root.findViewById<View>(R.id.ivBegin).performClick()
        // Unlike the previous test, this loop has no cap; it relies on the tutorial reaching
        // ivFinish.
        while (!shown(R.id.ivFinish)) root.findViewById<View>(R.id.flGoForward).performClick()
        root.findViewById<View>(R.id.ivFinish).performClick()
        // After the tutorial finishes, the first back press must raise the repeat_for_exit toast.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.repeat_for_exit), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun modalFormIsShownAndItsButtonReported() {
        signIn()
        val activity = launch()
        // The fragment tag carries the form's id 1, the same key the backend uses in modalAnswers.
        waitFor("форма") { activity.shown("ModalDialog-1") }
        val dialog = activity.supportFragmentManager.findFragmentByTag("ModalDialog-1") as androidx.fragment.app.DialogFragment
        assertTrue(!dialog.isCancelable) // required form
        val buttons = dialog.requireView().findViewById<ViewGroup>(R.id.llActionContainer)
        // single() also checks that the form offers exactly one button.
        Utils.getAllChildren(buttons, android.widget.Button::class.java).single().performClick()
        // The click's answer must reach the backend as accept for form 1, and then the dialog must
        // close.
        waitFor("ответ на сервере") { backend.shell.modalAnswers[1] == "accept" }
        waitFor("форма закрыта") { !activity.shown("ModalDialog-1") }
    }

    @Test
    fun deepLinkRoutesToItsScreen() {
        signIn()
        // The link built by DeepLinking is the launch intent itself, as when the app is opened
        // from a link.
        val activity = launch(DeepLinking(RuntimeEnvironment.getApplication()).setDeepLink("news/7").intent)
        // peek leaves the intent queued, so the next line can take it and check its component.
        waitFor("новость") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun shortDeepLinkWithLeadingSlashRoutesToItsScreen() {
        signIn()
        // Same route as news/7, written with a leading slash.
        val activity = launch(DeepLinking(RuntimeEnvironment.getApplication()).setDeepLink("/news/7").intent)
        waitFor("новость") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NewsDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun unsupportedTownShowsThePlaceholder() {
        // The town's last argument is false, which is what makes the shell show the placeholder.
        signIn(Town(3, "Прокопьевск", "town-3", false))
        val activity = launch()
        waitFor("заглушка") { activity.rlUnsupportedTownDummy.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.btnSelectTown.visibility) // the town is known
        // performClick runs the listener even on a GONE view, so the placeholder must hide even
        // though the button is not visible.
        activity.btnSelectTown.performClick()
        assertEquals(View.GONE, activity.rlUnsupportedTownDummy.visibility)
    }

    @Test
    fun updateOnboardingIsShownOnceADayAndLeadsToTheStore() {
        signIn()
        // A last showing date of 0 overrides the value fresh stored, so the onboarding is due
        // again.
        App.storage.put("UPDATE_DIALOG_LAST_SHOWING_DATE_KEY", 0L).apply() // not shown yet today
        val first = launch()
        waitFor("онбординг обновления") { first.shown("OnboardingUpdateFragment") }
        val dialog = first.supportFragmentManager.findFragmentByTag("OnboardingUpdateFragment")!!
        dialog.requireView().findViewById<View>(R.id.btnUpdate).performClick()
        // The update button must start a view whose data URI ends with the app's package name.
        assertTrue(shadowOf(app).nextStartedActivity.data.toString().endsWith(app.packageName))
        val second = launch()
        // Waiting for the modal form first means the startup dialogs have come up, so the
        // onboarding's absence is not checked too early.
        waitFor("форма") { second.shown("ModalDialog-1") }
        assertTrue(!second.shown("OnboardingUpdateFragment"))
    }

    @Test
    fun menuTabOpensItsShortcuts() {
        signIn()
        val activity = launch()
        activity.bottomNavigationView.findViewById<View>(R.id.tab_menu).performClick()
        waitFor("меню") { activity.shown("menu") }
        val menu = activity.supportFragmentManager.findFragmentByTag("menu")!!.requireView()
        // Name and surname are shown on two lines, joined by a newline.
        assertEquals("Иван\nПетров", menu.findViewById<TextView>(R.id.tvNameSurname).text.toString())
        menu.findViewById<View>(R.id.tvSupport).performClick()
        waitFor("поддержка") { shadowOf(activity).peekNextStartedActivity() != null }
        // Support leaves the shell for BugReportActivity.
        assertEquals(BugReportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        menu.findViewById<View>(R.id.imv_proposals).performClick()
        // The proposals shortcut stays in the shell and switches to its proposals tab.
        waitFor("сообщения") { activity.shown("propolsals") }
    }

    @Test
    fun geoZonesSyncAndPushesOutsideThemAreDropped() {
        // Location permissions are granted before the shell starts, and the jobs are awaited only
        // after it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        signIn()
        launch()
        val jobs = app.getSystemService(JobScheduler::class.java)
        // Both jobs, with ids 12 and 13, must be pending, and job 12 must be periodic.
        waitFor("задачи геозон") { jobs.getPendingJob(12) != null && jobs.getPendingJob(13) != null }
        assertTrue(jobs.getPendingJob(12)!!.isPeriodic)
        // A geofence push reaches a device seen inside a synced zone and is dropped outside all of them
        val lm = app.getSystemService(LocationManager::class.java)
        // The GPS provider is enabled so the simulated fixes below reach the location manager.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.35; longitude = 86.08 })
        // Builds a geofence push whose geoZoneIds field is the given text; the other fields are
        // left empty or zero.
        fun push(zones: String) = PushMessage("1", "", "", "", "", 0, 0, "", 0, 0, null, mapOf("pushType" to "geofence", "geoZoneIds" to zones))
        // At the first fix, a push for zone 1 is not rejected.
        assertEquals(false, GeoZoneService.checkReject(push("1")))
        shadowOf(lm).simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.0; longitude = 80.0 })
        // At the second fix, a push for zone 1 is rejected, while one whose ids read abc is not.
        assertEquals(listOf(true, false), listOf(GeoZoneService.checkReject(push("1")), GeoZoneService.checkReject(push("abc"))))
        shadowOf(lm).simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 53.75; longitude = 87.12 })
        assertEquals(listOf(true, false), listOf(GeoZoneService.checkReject(push("1")), GeoZoneService.checkReject(push("2")))) // inside zone 2 only
    }

    @Test
    fun statsEventsReachTheirChannels() {
        // Logs again on each poll until the tracker has recorded the event under its Latin name
        // Proverka, so the channels have started before anything is counted.
        waitFor("каналы статистики") { StatHelper.logStat("Проверка"); MyTracker.lastEvents.any { it.second == "Proverka" } }
        val before = MyTracker.lastEvents.size
        // An event masked to a single other channel must leave the tracker's event count
        // unchanged.
        StatHelper.logStat(StatEvent(StatService.CHANNEL_FIREBASE, "только firebase", StatAttr())) // a channel gets only the events of its mask
        assertEquals(before, MyTracker.lastEvents.size)
    }

    @Test
    fun ratingAfterARegisteredProposalOpensTheStoreOrTheFeedback() {
        signIn()
        // Sets the flag the shell checks at start, so the rating dialog tagged
        // PROPOSAL_REGISTERED_SUCCESS opens.
        DraftActivity.needEvaluation(true)
        val activity = launch()
        waitFor("оценка") { activity.shown("PROPOSAL_REGISTERED_SUCCESS") }
        val dialog = activity.supportFragmentManager.findFragmentByTag("PROPOSAL_REGISTERED_SUCCESS")!!.requireView()
        // The rating is set on the view directly. With 3, the rate button must lead to
        // FeedbackActivity rather than the store.
        Utils.getAllChildren(dialog, EvaluationStartView::class.java).single().evaluation = 3
        (Utils.getAllChildren(dialog, TextView::class.java).first { it.text == "ОЦЕНИТЬ" }.parent as View).performClick()
        val feedback = shadowOf(activity).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, feedback.component!!.className)
        // The chosen rating travels to the feedback screen as its KEY_RATING extra.
        assertEquals(3, feedback.getIntExtra(FeedbackActivity.KEY_RATING, 0))
        assertTrue(!DraftActivity.isNeedEvaluation()) // asked once
    }

    @Test
    fun badgesShowTheDebtAndTheUnreadAnswers() {
        signIn()
        // The backend is shared across this class, so an address is posted only when none is left
        // from an earlier test.
        if (backend.jkh.addresses.isEmpty()) backend.jkh.handle("POST", "v4/jkh/address", null, """{"id_town":1,"id_street":11,"id_house":101,"flat":"12"}""", "")
        backend.jkh.addresses.single().confirmed = true
        val activity = launch()
        // The debt of the confirmed flat shows as a badge on the menu tab.
        waitFor("долг") { activity.bottomNavigationView.getBadge(R.id.tab_menu)?.isVisible == true }
        assertEquals(341000L, activity.presenter.jkhDebtLabel!!.sum) // the unpaid documents of the confirmed flat
        // The unwatched answers count only has to arrive; its value is not checked.
        waitFor("ответы") { activity.unwatchedProposalsCountBehaviorSubject.value != null }
    }

    @Test
    fun withoutADebtTheBurgerAndTheRightMenuShowNoDebtAsTheBadge() {
        signIn()
        backend.jkh.addresses.forEach { it.confirmed = false } // the label then answers a sum of 0
        val activity = launch()
        // The wait also requires the feed, since the burger checked next lives in the feed
        // fragment.
        waitFor("ярлык") { activity.presenter.jkhDebtLabel?.sum == 0L && activity.shown("feed") }
        val burger = activity.supportFragmentManager.findFragmentByTag("feed")!!.requireView().findViewById<MenuItemView>(R.id.miBurger)
        // With a sum of 0, neither the menu tab badge nor the burger's sub icon is shown.
        assertEquals(listOf(false, false), listOf(activity.bottomNavigationView.getBadge(R.id.tab_menu)?.isVisible == true, burger.isShowSubIcon))
        burger.performClick()
        // Builds the right menu from the intent the burger started, and records it so close
        // destroys it.
        val menu = Robolectric.buildActivity(RightMenuActivity::class.java, shadowOf(activity).nextStartedActivity).setup().also { launched += it }.get()
        // The JKH item must not be drawn in red when there is no debt.
        assertTrue(menu.findViewById<TextView>(R.id.tvMenuItemJKH).currentTextColor != android.graphics.Color.RED)
    }

    @Test
    fun appLinksRouteByTheirPathAndShortOnesThroughTheServer() {
        signIn()
        // Each call launches a new shell with a VIEW intent for the URL and returns the first
        // started intent that has a component.
        fun open(url: String): Intent {
            val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            var next: Intent? = null
            // The system's screen asking for the notifications permission at launch is passed over
            waitFor(url) { next = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }; next != null }
            return next!!
        }
        assertEquals(NewsDetailActivity::class.java.name, open("https://links.example/news/7").component!!.className)
        assertEquals(PollDetailActivity::class.java.name, open("https://links.example/go/share/polls/5").component!!.className)
        // A link with no path but an action query opens the editor.
        assertEquals(DraftActivity::class.java.name, open("https://links.example/?action=create-message").component!!.className)
        val short = open("https://links.example/blog/101") // resolved by v4/deeplinks to news/101
        // The short link arrives as an action and id pair in extras rather than as a direct screen
        // start.
        assertEquals(listOf("ACTION_NEWS", 101), listOf(short.getStringExtra("RUN_KEY_ACTION"), short.getIntExtra("RUN_KEY_ID", 0)))
    }

    @Test
    fun burgerMenuOpensItsItemsAndCloses() {
        signIn()
        // The menu is built without an intent, as when it is opened on its own.
        val menu = Robolectric.buildActivity(RightMenuActivity::class.java).setup().also { launched += it }.get()
        for ((item, screen) in listOf(R.id.tvMenuItemProfile to ProfileActivity::class.java, R.id.tvMenuItemPolls to RootNewsPollsScreenActivity::class.java)) {
            menu.findViewById<View>(item).performClick()
            // Each click must start the paired screen; nextStartedActivity removes it from the
            // queue, so the next check reads only the following start.
            assertEquals(screen.name, shadowOf(menu).nextStartedActivity.component!!.className)
        }
        menu.findViewById<View>(R.id.ivCloseScreen).performClick()
        // The close button must finish the menu.
        assertTrue(menu.isFinishing)
    }

    /** The presenter's request to hide the keyboard returns to it. */
    @Test
    fun hidingTheKeyboardReturns() {
        signIn()
        // The test passes if hideKeyboard returns without throwing.
        launch().hideKeyboard()
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheServer() {
        signIn()
        launch()
        // Delivers the new token through PushService.onNewToken.
        PushService.onNewToken("fcm-token-2")
        // The backend's account for the seeded number must end up holding the new token.
        waitFor("токен на сервере") { backend.accounts.getValue("79000000001").pushToken == "fcm-token-2" }
    }
}
