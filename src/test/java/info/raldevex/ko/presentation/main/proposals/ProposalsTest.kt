/*
 * Exercises the proposals feature: list presenters built on the app's own repositories and
 * recorded through a proxy view, plus the draft editor, detail, map and main screens run by
 * Robolectric, and the REST layer directly. One backend serves the whole class; class setup points
 * the app and its geocoder at it before any test, and every test signs the seeded user in afresh.
 * Helpers open screens, fill and send drafts and wait for list results the proxy records. Screens
 * opened through screen are torn down after each test, and tests that change shared server or
 * filter state put it back.
 */
package info.raldevex.ko.presentation.main.proposals

import info.raldevex.ko.SignedInApp.waitFor
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import info.raldevex.ko.R
import info.raldevex.ko.SignedInApp
import info.raldevex.ko.data.mappers.DraftToProposalMapper
import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.database.Draft
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.ProposalType
import info.raldevex.ko.data.model.rest.MyVillageProblem
import info.raldevex.ko.data.model.rest.proposals.MessagesItem
import info.raldevex.ko.domain.proposal.ProposalInteractor
import info.raldevex.ko.domain.proposal.ProposalsListInteractor
import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient
import info.raldevex.ko.domain.repository.likes.LikesRepository
import info.raldevex.ko.domain.repository.likes.rest.LikesRestApi
import info.raldevex.ko.domain.repository.localStorage.realm.ContentFilterLocalStorage
import info.raldevex.ko.domain.repository.localStorage.realm.DraftLocalStorageRealm
import info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage
import info.raldevex.ko.domain.repository.localStorage.realm.ProposalLocalStorageRealm
import info.raldevex.ko.domain.repository.proposals.ProposalRepository
import info.raldevex.ko.domain.repository.proposals.rest.ProposalRestApi
import info.raldevex.ko.domain.repository.token.TokenInterceptor
import info.raldevex.ko.presentation.common.EvaluationStartView
import info.raldevex.ko.presentation.feedback.FeedbackActivity
import info.raldevex.ko.presentation.main.feed.widgets.my_village.MyVillageButtonView
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailActivity
import info.raldevex.ko.presentation.main.proposals.detail.ProposalEvaluationView
import info.raldevex.ko.presentation.main.proposals.edit.DraftActivity
import info.raldevex.ko.presentation.main.proposals.edit.EditProposalFragment
import info.raldevex.ko.presentation.main.proposals.edit.MapFragment
import info.raldevex.ko.presentation.main.proposals.tablists.IProposalListView
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListPresenter
import info.raldevex.ko.server.StandInBackend
import info.raldevex.ko.utils.CustomProgressBar
import info.raldevex.ko.utils.Utils
import info.raldevex.ko.domain.repository.proposals.status.ProposalStatusRepository
import info.raldevex.ko.presentation.main.MainActivity
import info.raldevex.ko.presentation.main.proposals.tablists.MyProposalsListFragment
import info.raldevex.ko.presentation.main.proposals.page.ProposalsPageFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import org.robolectric.util.ReflectionHelpers
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import soft.eac.appmvptemplate.services.Location
import soft.eac.appmvptemplate.services.location.AddressLocation
import java.io.File
import java.lang.reflect.Proxy

/** The proposals' jobs, presenters and screens with the app's repositories against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProposalsTest {
    companion object {
        /**
         * Shared by every test in the class and never reset, so tests compare counts before and
         * after and undo changes they make.
         */
        lateinit var server: StandInBackend

        // The app's graph keeps the backend it was first built with, so the setting comes before any test.
        // Spinners select as on a device (the listener gets the laid-out row), not at once with no row.
        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInBackend().start()
            info.raldevex.ko.SignedInApp.useBackend(server.url)
            // Geocoder requests go to the server's geocoder path; the map tests that name a tapped
            // point rely on it.
            System.setProperty("ko.geocoder", "${server.url}/geocoder")
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.close()
            // Clears every property set in startServer, and ko.backend too, so later test classes
            // start without them.
            System.clearProperty("robolectric.useRealSpinnerSelection")
            System.clearProperty("ko.geocoder")
            System.clearProperty("ko.backend")
        }
    }

    /**
     * rest and repository are lazy, so each test builds them on first use, after signIn has stored
     * the profile that TokenInterceptor reads from ProfileStorage.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val rest by lazy { RestClient(OkHttpClient.Builder().addInterceptor(TokenInterceptor(ProfileStorage())).build(), Gson()) }
    /**
     * The same local Realm storages and REST API the presenters and interactors below are built
     * on.
     */
    private val repository by lazy {
        ProposalRepository(ProposalLocalStorageRealm(), DraftLocalStorageRealm(), ProposalRestApi(rest), ContentFilterLocalStorage())
    }

    /** Signs the seeded user in through the stand-in's SMS flow and keeps the profile as the app does. */
    @Before
    fun signIn() {
        // logout clears whatever profile an earlier test left before the new one is stored;
        // SignedInApp.dictionary() is called only after that.
        val profile = server.signIn("79000000001")
        ProfileStorage().run { logout(); profile(profile) }
        SignedInApp.dictionary()
    }

    /**
     * Depth-first list of a view and all its descendants, parent before children; a view that is
     * no ViewGroup yields only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The text of every TextView in that order, EditText contents included, since EditText is a
     * TextView.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /** The tabs' views: Moxy holds a presenter's views weakly, as a fragment is held by its screen, the test holds them. */
    private val tabViews = mutableListOf<IProposalListView>()

    /** A tab's presenter with the app's repositories; the view records each call. */
    private fun tab(name: String, calls: MutableList<Pair<String, List<Any?>>>) =
        ProposalsListPresenter(ProposalsListInteractor(repository), ProposalInteractor(repository),
            LikesRepository(LikesRestApi(rest))).apply {
            // Each presenter gets its own subjectFilterState, and the tab is selected before the
            // view is attached.
            subjectFilterState = PublishSubject.create()
            setSelectedTab(name)
            // A dynamic proxy stands in for the view: hashCode and equals answer by identity, so
            // it can be held and compared; every other call is appended to calls under a lock and
            // returns null.
            attachView((Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IProposalListView::class.java)) { p, m, a ->
                when (m.name) {
                    "hashCode" -> System.identityHashCode(p)
                    "equals" -> p === a[0]
                    else -> { synchronized(calls) { calls += m.name to a.orEmpty().toList() }; null }
                }
            } as IProposalListView).also { tabViews += it })
        }

    /** Waits for the list the view is given and returns its proposals. */
    private fun listed(calls: List<Pair<String, List<Any?>>>): List<Proposal> {
        // Waits for at least one setMessagesListItems call, then reads the latest, so a later
        // reload replaces an earlier list.
        waitFor(clock = false) { calls.any { it.first == "setMessagesListItems" } }
        // The call's first argument is the item list; items whose proposal is null are skipped.
        return (calls.last { it.first == "setMessagesListItems" }.second[0] as List<*>).mapNotNull { (it as MessagesItem).proposal }
    }

    /**
     * Every controller opened through screen, torn down in closeScreens.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Starts a screen; the host's part: its window becomes visible, so views lay out and draw as on a device. */
    private fun <A : android.app.Activity> screen(type: Class<A>, intent: Intent): ActivityController<A> {
        // shown makes the window visible; idling the main looper afterwards runs the posted work
        // so the screen has laid out before it is returned.
        val screen = Robolectric.buildActivity(type, intent).setup().also { screens += it }
        info.raldevex.ko.SignedInApp.shown(screen.get())
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * Each screen goes through pause, stop and destroy; the static evaluation flag that a
     * successful send sets is then reset so it cannot leak into the next test.
     */
    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }.also { DraftActivity.needEvaluation(false) }

    /**
     * The last editor opened, so a test can pause, stop or destroy it itself.
     */
    private lateinit var editorScreen: ActivityController<DraftActivity>

    /**
     * The default intent starts a new draft; the wait for a non-zero draftId means the draft
     * exists in local storage, which fill and send need.
     */
    private fun openEditor(intent: Intent = DraftActivity.intent(app)): Pair<DraftActivity, EditProposalFragment> {
        editorScreen = screen(DraftActivity::class.java, intent)
        val activity = editorScreen.get()
        val editor = activity.supportFragmentManager.fragments.filterIsInstance<EditProposalFragment>().single()
        waitFor(clock = false) { editor.draftId != 0L }
        return activity to editor
    }

    /** Picks type and category, writes the text, sets the place and attaches a photo of the given bytes. */
    private fun fill(activity: DraftActivity, editor: EditProposalFragment, photo: ByteArray) {
        // Positions are chosen without animation; the sending test reads back category id 2 and
        // type id 1 for these two positions.
        activity.window.decorView.findViewById<Spinner>(R.id.spType).setSelection(1, false)
        activity.window.decorView.findViewById<Spinner>(R.id.spCategory).setSelection(2, false)
        activity.window.decorView.findViewById<EditText>(R.id.etMessage).setText("Нет освещения во дворе")
        editor.setAddressLocation(AddressLocation("Россия", "Кемерово", "Весенняя", "5", Location(55.35, 86.08)))
        // What DraftActivity does with a cropped photo: its path joins the stored draft.
        val file = File(app.cacheDir, "photo${editor.draftId}.jpg").apply { writeBytes(photo) }
        DraftLocalStorageRealm().addImageUrl(editor.draftId, file.path)
    }

    /** The send button, then "Отправить" in the confirmation a new proposal asks for. */
    private fun send(activity: DraftActivity, confirm: Boolean = true) {
        // Idling first lets pending main-thread work settle before the click; idling after runs
        // the send's own posted work.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btnSendProposal).performClick()
        // Clicks the positive button of the newest shown AlertDialog; callers pass confirm = false
        // where the flow shows no such confirmation.
        if (confirm) ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tabsListOtherProposalsNewestFirstAndTheFavoritesTabTheChosenOnes() {
        val other = mutableListOf<Pair<String, List<Any?>>>()
        val presenter = tab("other", other)
        val items = listed(other)
        assertEquals(listOf("Поставить скамейки в сквере", "Яма у дома на проспекте Ленина, 55"), items.map { it.message })

        // Favorite from the list: the row is redrawn and the first-favorite dialog shown.
        presenter.onChangeFavoriteStatus(items[0])
        // onChangeFavoriteStatus changes the same Proposal object the list holds, so
        // items[0].isFavorite can be checked directly.
        waitFor(clock = false) { other.any { it.first == "showFirstFavoriteDialog" } }
        assertTrue(items[0].isFavorite)

        val favorites = mutableListOf<Pair<String, List<Any?>>>()
        // A second presenter for the favorites tab loads from the server and must list only the
        // proposal just favorited.
        tab("favorites", favorites)
        assertEquals(listOf("Поставить скамейки в сквере"), listed(favorites).map { it.message })
        presenter.onChangeFavoriteStatus(items[0]) // back as it was
        // A second toggle undoes the favorite; the wait for no favoriteBy entries on proposal 102
        // keeps later tests from seeing it.
        waitFor(clock = false) { !server.proposals.proposals.getValue(102).favoriteBy.any() }
    }

    @Test
    fun otherTabShowsOnlyTheChosenCategoryWithItsSubcategoriesOrStatus() {
        // As the filters screen keeps a choice: "Дороги" on.
        ContentFilterLocalStorage().filters(listOf(ContentFilter(id = 1, type = ContentFilter.TYPE_PROPOSALS_CATEGORY, name = "Дороги", state = true)))
        // The presenter is built after the filter is stored, so its first list is already
        // narrowed.
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        tab("other", calls)
        assertEquals(listOf("Яма у дома на проспекте Ленина, 55"), listed(calls).map { it.message }) // "Ямы на дорогах"

        // "Дороги" off, the app's own status "Решено" on.
        val solved = ProposalStatusRepository().states.single { it.name == "Решено" }
        // The category filter is stored without a state, so it is off; only the status filter is
        // on.
        ContentFilterLocalStorage().filters(listOf(ContentFilter(id = 1, type = ContentFilter.TYPE_PROPOSALS_CATEGORY, name = "Дороги"),
            ContentFilter(id = solved.id, type = ContentFilter.TYPE_PROPOSAL_STATUS, name = solved.name, state = true)))
        val byStatus = mutableListOf<Pair<String, List<Any?>>>()
        // A new presenter is built for the changed filters, and its list must hold only the solved
        // proposal.
        tab("other", byStatus)
        assertEquals(listOf("Поставить скамейки в сквере" to "Решено"), listed(byStatus).map { it.message to it.status!!.name })
        // Stores the status filter switched off again, leaving shared filter storage as later
        // tests expect.
        ContentFilterLocalStorage().filters(listOf(ContentFilter(id = solved.id, type = ContentFilter.TYPE_PROPOSAL_STATUS, name = solved.name))) // back as it was
    }

    @Test
    fun likeAndDislikeFromTheListCountOnTheServerAndRedrawTheRow() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val presenter = tab("other", calls)
        // Proposal 101, the one whose counts the assertions below follow.
        val ditch = listed(calls).single { it.id == 101L }
        presenter.onLikeProposalClick(ditch)
        // The row redraw comes after the server answers; likesStatistic is updated on the same
        // object, which must then show 5 likes.
        waitFor(clock = false) { calls.any { it.first == "updateItemView" } }
        assertEquals(5, ditch.likesStatistic!!.likes)
        presenter.onDislikeProposalClick(ditch)
        // A dislike after a like moves the vote: likes drop from 5 to 4 while dislikes reach 2.
        waitFor(clock = false) { ditch.likesStatistic!!.disLikes == 2 }
        assertEquals(listOf(4, 2), listOf(ditch.likesStatistic!!.likes, ditch.likesStatistic!!.disLikes))
    }

    @Test
    fun newDraftIsSavedLocallyThenPostedWithItsPhotosAndListedOnMyTabAwaitingModeration() {
        val (activity, editor) = openEditor()
        // The draft is stored locally as soon as the editor opens, before anything is sent.
        assertTrue(DraftLocalStorageRealm().getDraft(editor.draftId) != null)

        // 5000 bytes counting up and wrapping every 256 through toByte, so the upload can be
        // compared byte for byte.
        val photo = ByteArray(5000) { it.toByte() }
        fill(activity, editor, photo)
        // A second photo, kept where the app keeps the draft's photos.
        val second = File(Utils.getExternalDir("draft_${editor.draftId}"), "second.jpg").apply { writeBytes(ByteArray(3000) { 7 }) }
        // The second photo, 3000 bytes of the value 7, joins the draft after the first, so it must
        // be uploaded second.
        DraftLocalStorageRealm().addImageUrl(editor.draftId, second.path)
        // The server is shared, so the check is one more proposal than before rather than an
        // absolute count.
        val before = server.proposals.proposals.size
        assertEquals("Благоустройство", (activity.window.decorView.findViewById<Spinner>(R.id.spCategory).selectedView as TextView).text)
        send(activity)
        waitFor(clock = false) { activity.isFinishing }
        // The upload progress bar's texts, joined, must read 100% once the screen finishes.
        assertEquals("100%", texts(activity.window.decorView.findViewById<CustomProgressBar>(R.id.pbUploadAll)).joinToString(""))
        assertTrue(DraftActivity.isNeedEvaluation()) // the server asks a user who has not rated the app
        val posted = server.proposals.proposals.values.last()
        assertEquals(listOf("Нет освещения во дворе", 2L, 1L), listOf(posted.message, posted.categoryId, posted.typeId))
        // The place is sent as country, city, street and house joined with a comma and a space.
        assertEquals("Россия, Кемерово, Весенняя, 5", posted.geo)
        // The posted images, in attachment order, each resolve to their uploaded bytes: the 5000
        // counting bytes, then the 3000 sevens.
        assertEquals(listOf(photo.toList(), List<Byte>(3000) { 7 }), posted.images.map { server.proposals.uploads[it]?.toList() })
        assertEquals(before + 1, server.proposals.proposals.size)

        val my = mutableListOf<Pair<String, List<Any?>>>()
        tab("my", my)
        // A new presenter for the my tab must show the new proposal first, with the status it gets
        // while awaiting moderation.
        assertEquals(listOf("Нет освещения во дворе", "На рассмотрении"), listed(my)[0].let { listOf(it.message, it.status!!.name) })
    }

    @Test
    fun draftWithoutTypeCategoryOrTextIsRefusedWithTheScreensMessages() {
        val (activity, _) = openEditor()
        val before = server.proposals.proposals.size
        send(activity)
        // All four refusals come in one toast, separated by newlines in this order, and nothing
        // reaches the server.
        assertEquals(listOf(app.getString(R.string.type_not_selected_error), app.getString(R.string.cat_not_selected_error),
            "Не заполнен текст сообщения", "Не указан адрес места").joinToString("\n"), ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.proposals.proposals.size)
    }

    private fun openDetail(id: Long): ProposalDetailActivity {
        val message = server.proposals.proposals.getValue(id).message
        // A bare host activity calls ProposalDetailActivity.open; the intent it started is
        // replayed through screen, and the helper returns once the proposal's message is shown.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ProposalDetailActivity.open(host, id)
        val detail = screen(ProposalDetailActivity::class.java, shadowOf(host).nextStartedActivity).get()
        waitFor(clock = false) { texts(detail.window.decorView).contains(message) }
        return detail
    }

    /** MainActivity's proposals tab, on its "Мои" page. */
    private fun myPage(): Pair<ActivityController<MainActivity>, View> {
        // Marks Firebase as started before MainActivity is created.
        SignedInApp.firebaseStarted()
        val screen = screen(MainActivity::class.java, Intent(app, MainActivity::class.java))
        val main = screen.get()
        // The bottom tab click adds the proposals page under its tag; the wait is for that
        // fragment's view to exist.
        main.findViewById<View>(R.id.tab_propolsals).performClick()
        SignedInApp.waitFor { main.supportFragmentManager.findFragmentByTag("propolsals")?.view != null }
        val page = main.supportFragmentManager.findFragmentByTag("propolsals")!!
        // Tab 0 of the page's slidingTabs is the page named in the comment above.
        page.requireView().findViewById<TabLayout>(R.id.slidingTabs).getTabAt(0)!!.select()
        // Returns the main screen's controller and the root view of the page's only
        // MyProposalsListFragment.
        return screen to page.childFragmentManager.fragments.filterIsInstance<MyProposalsListFragment>().single().requireView()
    }

    @Test
    fun draftLeftInTheEditorIsListedResumedAndDeleted() {
        val (first, editor) = openEditor()
        first.window.decorView.findViewById<EditText>(R.id.etMessage).setText("Черновик про двор")
        // The editor is only paused, so the typed text must already be in the stored draft for the
        // my tab to list it.
        editorScreen.pause()
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val my = tab("my", calls)
        // The first listing is the sent list; clearing calls makes the next listed wait for the
        // drafts list onShowDraftClick brings.
        listed(calls)
        calls.clear()
        my.onShowDraftClick()
        val draft = listed(calls)[0]
        assertEquals(listOf(editor.draftId, "Черновик про двор"), listOf(draft.draftId, draft.message))

        // DraftActivity.edit reopens the stored draft, whose text must come back into the message
        // field.
        val (resumed, _) = openEditor(DraftActivity.edit(app, draft.draftId))
        assertEquals("Черновик про двор", resumed.window.decorView.findViewById<EditText>(R.id.etMessage).text.toString())
        // Delete is run through the toolbar's delete_draft item, then confirmed; the screen
        // finishes, toasts and the draft is gone from storage.
        resumed.window.decorView.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.delete_draft, 0)
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(clock = false) { resumed.isFinishing }
        assertEquals(app.getString(R.string.draft_deleted), ShadowToast.getTextOfLatestToast())
        assertEquals(null, DraftLocalStorageRealm().getDraft(draft.draftId))
    }

    @Test
    fun myPageSwitchesToItsDraftsWhichOpenInTheEditorAndAPullReloadsTheSentList() {
        val (first, editor) = openEditor()
        first.window.decorView.findViewById<EditText>(R.id.etMessage).setText("Черновик про двор")
        // Removed from screens first so closeScreens does not tear the editor down a second time.
        screens.remove(editorScreen); editorScreen.pause().stop().destroy() // the draft is kept as the editor closes
        val (main, my) = myPage()
        val tabs = my.findViewById<TabLayout>(R.id.tlMyProposals)
        assertEquals(listOf("Отправленные", "Черновики"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // On the sent list a pull shows what changed on the server since.
        val mine = server.proposals.proposals.values.filter { it.authorId == 1L }.maxBy { it.createdAt } // the list's first row
        // mine is the user's newest proposal by createdAt; the list is scrolled 300 pixels per
        // check until its message is shown.
        val list = my.findViewById<RecyclerView>(R.id.rvList) // the user's questions come first: scrolled down as a user does
        SignedInApp.waitFor { list.scrollBy(0, 300); mine.message in texts(my) }
        // Changing the server's copy is what the pull below must bring to the screen.
        mine.message = "Мусор во дворе вывезли"
        // The SwipeRefreshLayout's private mListener is called directly, as a pull gesture would
        // call it.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(my.findViewById(R.id.srView), "mListener").onRefresh() // the pull
        SignedInApp.waitFor { "Мусор во дворе вывезли" in texts(my) } // in the same row: scrolling on while the answer comes would pass it
        assertTrue("Мусор во дворе вывезли" in texts(my))

        // Switches to the drafts tab and waits for the draft kept when the editor closed.
        tabs.getTabAt(1)!!.view.performClick()
        SignedInApp.waitFor { "Черновик про двор" in texts(my) }
        val row = views(my).filterIsInstance<TextView>().first { it.text.toString() == "Черновик про двор" }
        // Walks up from the text to the row whose parent is the RecyclerView and clicks that row's
        // cardView.
        generateSequence<View>(row) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<View>(R.id.cardView).performClick()
        val opened = shadowOf(main.get()).nextStartedActivity
        // The started intent must open DraftActivity with the kept draft's id under DRAFT_ID.
        assertEquals(listOf(DraftActivity::class.java.name, editor.draftId), listOf(opened.component!!.className, opened.getLongExtra(DraftActivity.DRAFT_ID, 0)))
    }

    @Test
    fun ownAnswerIsMarkedReadAndRatedOrAPoorRatingOpensTheFeedbackForm() {
        val detail = openDetail(103)
        // Proposal 103 is the user's own and has exactly one answer, which single checks.
        val answer = server.proposals.proposals.getValue(103).responses.single()
        // The user scrolls down to the answer; once seen it is marked read.
        val list = detail.window.decorView.findViewById<RecyclerView>(R.id.rvList)
        // Scrolls 20 pixels per check until the server records the answer as viewed.
        waitFor(clock = false) { list.scrollBy(0, 20); answer.viewedBy.isNotEmpty() }
        assertTrue(answer.viewedBy.isNotEmpty())

        val rate = views(detail.window.decorView).filterIsInstance<ProposalEvaluationView>().single()
        val stars = views(rate).filterIsInstance<EvaluationStartView>().single()
        // A rating of 2 starts FeedbackActivity carrying it under rating; a rating of 5 is stored
        // on the server as the string 5.
        stars.evaluation = 2
        rate.findViewById<View>(R.id.btnRate).performClick()
        val feedback = shadowOf(detail).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, feedback.component!!.className)
        assertEquals(2, feedback.getIntExtra("rating", 0))
        stars.evaluation = 5
        rate.findViewById<View>(R.id.btnRate).performClick()
        waitFor(clock = false) { server.proposals.proposals.getValue(103).ratings.isNotEmpty() }
        assertEquals(listOf("5"), server.proposals.proposals.getValue(103).ratings.values.toList())
    }

    @Test
    fun commentOnAProposalIsStoredAndShownWhenItsDetailOpensAgain() {
        val root = openDetail(102).window.decorView
        assertTrue(root.findViewById<View>(R.id.btnAddAttachments).isShown) // the screen takes photos
        root.findViewById<EditText>(R.id.etMessage).setText("Яму так и не заделали")
        // vsvSendMessage sends the comment; the server must store it against commentableType
        // proposals and id 102.
        root.findViewById<View>(R.id.vsvSendMessage).performClick()
        SignedInApp.waitFor { "Яму так и не заделали" in texts(root) }
        assertEquals(listOf("proposals", 102), server.news.comments.values.last().let { listOf(it["commentableType"].asString, it["commentableId"].asInt) })
        val again = openDetail(102).window.decorView
        // A second detail screen loads the comment back, scrolling 200 pixels per check until it
        // is shown.
        SignedInApp.waitFor { again.findViewById<RecyclerView>(R.id.rvList).scrollBy(0, 200); "Яму так и не заделали" in texts(again) }
        assertTrue("Яму так и не заделали" in texts(again))
    }

    @Test
    fun detailShowsTheProposalItsStatusAndTheOfficialAnswer() {
        val detail = openDetail(101)
        val shown = texts(detail.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Яма у дома на проспекте Ленина, 55", "Принято в работу", "Ремонт запланирован на следующую неделю")))
        // Opening the detail counts exactly one view of proposal 101 on the server.
        assertEquals(1, server.proposals.proposals.getValue(101).views)
    }

    @Test
    fun ownProposalIsEditedFromItsDetailAndGoesBackToModeration() {
        val detail = openDetail(103)
        // The toolbar's miProposal action view starts the editor; that intent is opened through
        // openEditor.
        detail.window.decorView.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.miProposal).actionView!!.performClick()
        val (activity, _) = openEditor(shadowOf(detail).nextStartedActivity)
        activity.window.decorView.findViewById<EditText>(R.id.etMessage).setText("Мусор во дворе не вывозят вторую неделю")
        // An edit is sent without the confirmation a new proposal asks for.
        send(activity, confirm = false)
        waitFor(clock = false) { activity.isFinishing }
        val edited = server.proposals.proposals.getValue(103)
        // Text changes while category and type stay; statusId becomes 1 and publishedAt is
        // cleared.
        assertEquals(listOf("Мусор во дворе не вывозят вторую неделю", 2L, 1L, 1, null),
            listOf(edited.message, edited.categoryId, edited.typeId, edited.statusId, edited.publishedAt))

        // The next editor starts a new proposal; the edited one stays as it is.
        val (next, nextEditor) = openEditor()
        // The new proposal gets a 1-byte photo; it must be posted on its own, not over the edited
        // one.
        fill(next, nextEditor, byteArrayOf(1))
        send(next)
        waitFor(clock = false) { next.isFinishing }
        assertEquals("Мусор во дворе не вывозят вторую неделю", edited.message)
        assertEquals("Нет освещения во дворе", server.proposals.proposals.values.last().message)
    }

    @Test
    fun villageProblemIsFiledFromItsButtonUnderTheTemplatesCategory() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The village button starts the editor from the host with problem 7 prefilled.
        MyVillageButtonView(host).apply { bind(MyVillageProblem(7, "Нет освещения на улице")) }
            .findViewById<View>(R.id.llContainer).performClick()
        val (activity, editor) = openEditor(shadowOf(host).nextStartedActivity)
        val text = activity.window.decorView.findViewById<EditText>(R.id.etMessage)
        text.append("Третий день")
        editor.setAddressLocation(AddressLocation("Россия", "Кемерово", "Весенняя", "5", Location(55.35, 86.08)))
        send(activity)
        waitFor(clock = false) { activity.isFinishing }
        val filed = server.proposals.proposals.values.last()
        // The sent text is the problem's name, a full stop and space, then the appended words,
        // under category 4 and type 1.
        assertEquals(listOf("Нет освещения на улице. Третий день", 4L, 1L), listOf(filed.message, filed.categoryId, filed.typeId))
    }

    @Test
    fun privateProposalFromALinkIsSentAnonymouslyAfterTheWarning() {
        // The link's parameters mark the proposal private and prefill the type and the text; the
        // private key needs no value.
        val (activity, _) = openEditor(DraftActivity.intent(app, mapOf("private" to "", "hide" to "address",
            "type_id" to "1", "type_title" to "Проблема", "problem_text" to "Взятка в управлении")))
        // With this link, category position 1 goes out as category id 3.
        activity.window.decorView.findViewById<Spinner>(R.id.spCategory).setSelection(1, false)
        send(activity, confirm = false)
        val warning = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(warning).any { it.contains("статьёй 306 УК РФ") })
        // The warning is no AlertDialog, so its Отправить view is found by text and clicked.
        views(warning).filterIsInstance<TextView>().single { it.text == "Отправить" }.performClick()
        waitFor(clock = false) { activity.isFinishing }
        val sent = server.proposals.proposals.values.last()
        assertEquals(listOf("Взятка в управлении", 3L, true), listOf(sent.message, sent.categoryId, sent.isPrivate))
    }

    @Test
    fun aLinkWhoseTypeOrCategoryIdIsNoNumberStillOpensTheEditor() {
        // Type and category ids that are no numbers must not stop the editor; the text is still
        // prefilled.
        val (activity, _) = openEditor(DraftActivity.intent(app, mapOf("type_id" to "проблема", "category_id" to "двор", "problem_text" to "Яма у подъезда")))
        assertEquals("Яма у подъезда", activity.window.decorView.findViewById<EditText>(R.id.etMessage).text.toString())
    }

    @Test
    fun aLinkWithAnEmptyOrWordyCoordinateStillOpensTheEditor() {
        // An empty latitude and a wordy longitude must not stop the editor either.
        val (activity, _) = openEditor(DraftActivity.intent(app, mapOf("lat" to "", "lng" to "восток", "problem_text" to "Яма у подъезда")))
        assertEquals("Яма у подъезда", activity.window.decorView.findViewById<EditText>(R.id.etMessage).text.toString())
    }

    @Test
    fun anonymousProposalTheServerRefusesFailsWithItsStatusAndMessage() {
        // Posts directly through ProposalRestApi with a draft that has no category; runCatching
        // catches what blockingGet throws, expected as an HTTP 422 whose body names the missing
        // category.
        val refusal = runCatching { ProposalRestApi(rest).postProposalDraft(Draft(proposalType = ProposalType(1L), message = "Без категории"), true).blockingGet() }
            .exceptionOrNull() as? retrofit2.HttpException
        assertEquals(422, refusal?.code())
        assertTrue(refusal!!.response()!!.errorBody()!!.string().contains("Выберите категорию"))
    }

    @Test
    fun placeIsSetOnTheMapByATapOrByAddressSearch() {
        val (activity, editor) = openEditor()
        // The starting point has no street or house; the tap below names it through the geocoder.
        editor.setAddressLocation(AddressLocation("Россия", "Кемерово", null, null, Location(55.3581, 86.0781)))
        val field = activity.window.decorView.findViewById<View>(R.id.etAddress)
        fun map(): View {
            // A tap opens the map, but the first one while the help bubble is due shows the bubble (an earlier test may have shown it)
            repeat(2) { if (activity.supportFragmentManager.fragments.none { it is MapFragment }) { field.performClick(); shadowOf(Looper.getMainLooper()).idle() } }
            // The check before each click allows at most two clicks and none once the map is open.
            return activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single().requireView()
        }
        // A tap: the point under the finger, named by the geocoder.
        var map = map()
        val mapView = map.findViewById<View>(R.id.mapView)
        // A down and an up event at the centre of the map view make one tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, mapView.width / 2f, mapView.height / 2f, 0))
        }
        waitFor(clock = false) { map.findViewById<TextView>(R.id.etAddress).text.contains("Весенняя") }
        map.findViewById<View>(R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmed address keeps the starting latitude 55.3581, with the street named by the
        // geocoder.
        assertEquals(listOf("улица Весенняя", "5", 55.3581), editor.addressLocation.let { listOf(it.street, it.house, it.location.lat) })

        // A search: the first suggestion.
        map = map()
        val search = map.findViewById<AutoCompleteTextView>(R.id.etAddress)
        search.setText("Красная 11")
        waitFor(clock = false) { search.adapter.count > 0 }
        // The first suggestion is chosen by calling the list's click listener directly for
        // position 0, with no views.
        search.onItemClickListener.onItemClick(null, null, 0, 0)
        map.findViewById<View>(R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("улица Красная", "11", 55.35731), editor.addressLocation.let { listOf(it.street, it.house, it.location.lat) })
    }

    @Test
    fun refusedLocationOnTheMapShowsTheToastAndTheMapStays() {
        val (activity, _) = openEditor()
        val field = activity.window.decorView.findViewById<View>(R.id.etAddress)
        // Two clicks: the first shows the help bubble, the second asks for location permission.
        repeat(2) { field.performClick() } // the first tap shows the help bubble
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission
        // Every requested permission is denied; a toast must explain it while the map fragment
        // stays resumed.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Для использования карты необходимо разрешение на определение геолокации", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single().isResumed)
    }

    @Test
    fun aTapFarFromAnyKnownHouseIsNamedByNone() {
        val (activity, editor) = openEditor()
        editor.setAddressLocation(AddressLocation("Россия", "Новосибирск", null, null, Location(55.03, 82.92)))
        val field = activity.window.decorView.findViewById<View>(R.id.etAddress)
        field.performClick() // the first tap shows the help bubble
        field.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val map = activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single().requireView()
        val mapView = map.findViewById<View>(R.id.mapView)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, mapView.width / 2f, mapView.height / 2f, 0))
        }
        // Confirm is disabled while the geocoder answers, and enabled once it has.
        assertFalse(map.findViewById<View>(R.id.btnConfirm).isEnabled) // asking the geocoder
        waitFor(clock = false) { map.findViewById<View>(R.id.btnConfirm).isEnabled }
        assertFalse(map.findViewById<TextView>(R.id.etAddress).text.toString(), map.findViewById<TextView>(R.id.etAddress).text.contains("Советский"))
    }

    @Test
    fun closingTheMapEndsItsSearchThread() {
        val (activity, editor) = openEditor()
        editor.setAddressLocation(AddressLocation("Россия", "Кемерово", "Весенняя", "5", Location(55.35, 86.08)))
        val field = activity.window.decorView.findViewById<View>(R.id.etAddress)
        // Timer threads, found by the Timer- name that java.util.Timer gives its threads.
        fun timers() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }.toSet()
        val before = timers()
        // the first tap while the help bubble is due shows the bubble
        repeat(2) { if (activity.supportFragmentManager.fragments.none { it is MapFragment }) { field.performClick(); shadowOf(Looper.getMainLooper()).idle() } }
        // The threads new since opening the map are its own; after confirm closes it they must all
        // end within 5 seconds.
        val mapThreads = timers() - before
        assertTrue(mapThreads.isNotEmpty())
        activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single().requireView().findViewById<View>(R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is MapFragment })
        assertTrue(waitFor(seconds = 5, clock = false) { mapThreads.none { it.isAlive } })
    }

    @Test
    fun theMapRunsAgainWhenTheUserComesBack() {
        val (activity, _) = openEditor()
        val field = activity.window.decorView.findViewById<View>(R.id.etAddress)
        repeat(2) { if (activity.supportFragmentManager.fragments.none { it is MapFragment }) { field.performClick(); shadowOf(Looper.getMainLooper()).idle() } }
        editorScreen.pause().stop()
        // Stopping the editor stops MapKit; restarting and resuming it must start MapKit again.
        assertFalse(com.yandex.mapkit.MapKitFactory.getInstance().isStarted)
        editorScreen.restart().start().resume()
        assertTrue(com.yandex.mapkit.MapKitFactory.getInstance().isStarted)
    }

    @Test
    fun aClosedEditorLetsGoOfItsImageListener() {
        val (_, editor) = openEditor()
        // The editor's arguments name a key in EditProposalFragment's private static listeners
        // map; destroying the editor must remove that key.
        val key = editor.requireArguments().getString("ARG_IMAGE_LISTENER")!!
        screens.remove(editorScreen); editorScreen.pause().stop().destroy()
        assertFalse(ReflectionHelpers.getStaticField<Map<String, *>>(EditProposalFragment::class.java, "listeners").containsKey(key))
    }

    @Test
    fun recreatedProposalsPageHintsByTheListsItShows() {
        SignedInApp.firebaseStarted()
        val screen = screen(MainActivity::class.java, Intent(app, MainActivity::class.java))
        // The page is added under the tag page, and recreate rebuilds the activity as a rotation
        // does.
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ProposalsPageFragment(), "page").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate() // a rotation
        info.raldevex.ko.SignedInApp.shown(screen.get())
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen.get().supportFragmentManager.findFragmentByTag("page")!!
        val my = page.childFragmentManager.fragments.filterIsInstance<MyProposalsListFragment>().single()
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(my.requireView().findViewById(R.id.srView), "mListener").onRefresh() // a pull
        // The pull loads the sent list; switching tabs away and back must then hide
        // rlCallCreateProposal, since the list has items.
        SignedInApp.waitFor("the sent list") { my.hasItems() }
        val tabs = page.requireView().findViewById<TabLayout>(R.id.slidingTabs)
        tabs.getTabAt(1)!!.select()
        tabs.getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.rlCallCreateProposal).visibility)
    }

    @Test
    fun sharingFromTheDetailOffersTheAppChooserWithTheProposalsLink() {
        val detail = openDetail(102)
        views(detail.window.decorView).single { it.id == R.id.llShare }.performClick()
        waitFor(clock = false) { shadowOf(detail).peekNextStartedActivity() != null }
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a share intent whose EXTRA_TEXT is the server address followed by the
        // proposal's path.
        assertEquals("${server.url}/proposal/102", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun subcategoryGoesOutUnderItsParentAndATopCategoryAlone() {
        // Uses the mapper alone, no server: subcategory 11 under parent 1 goes out as category 1
        // with subcategory 11, a top category as itself with no subcategory.
        fun rest(c: Category) = DraftToProposalMapper().toRest(Draft(category = c, proposalType = ProposalType(1L), message = "м"))
        val sub = rest(Category(id = 11, name = "Ямы на дорогах", parentId = 1))
        assertEquals(listOf(1L, 11L), listOf(sub.categoryId, sub.subcategoryId))
        val top = rest(Category(id = 2, name = "Благоустройство"))
        assertEquals(listOf(2L, null), listOf(top.categoryId, top.subcategoryId))
    }
}
