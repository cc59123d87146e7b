/*
 * End-to-end Robolectric tests of the organizations, announcements, questions and direct-line
 * screens against a local server returned by SignedInApp.start(). Each test opens an activity
 * through its static show entry and polls with waitFor until expected text appears. It then acts
 * through views, menus or fragment presenters. Results are checked in the server's recorded state
 * (likes, questions, comments, viewed marks, sent line questions) or in the latest toast or
 * dialog. The h3000dp qualifier gives a very tall screen, so more list rows are laid out without
 * scrolling.
 */
package info.raldevex.ko.presentation.organizations

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.SignedInApp
import info.raldevex.ko.SignedInApp.enabled
import info.raldevex.ko.SignedInApp.open
import info.raldevex.ko.SignedInApp.tap
import info.raldevex.ko.SignedInApp.texts
import info.raldevex.ko.SignedInApp.waitFor
import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.presentation.organizations.announcements.AnnouncementListFragment
import info.raldevex.ko.presentation.organizations.announcements.detail.AnnouncementDetailFragment
import info.raldevex.ko.presentation.organizations.detail.OrganizationDetailFragment
import info.raldevex.ko.presentation.direct_line.DirectLineActivity
import info.raldevex.ko.presentation.main.proposals.question.QuestionDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.data.model.rest.Street
import info.raldevex.ko.data.model.rest.House
import org.robolectric.shadows.ShadowToast
import android.content.Intent
import info.raldevex.ko.presentation.main.MainActivity
import info.raldevex.ko.presentation.main.proposals.tablists.ItemQuestionView
import org.robolectric.RuntimeEnvironment

/** Organizations, announcements, questions and the direct line, started as the app starts them (orgs.json). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class OrgsJobsTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own server, and
     * stop closes it afterwards.
     */
    private val server = SignedInApp.start()

    @After
    fun stop() = server.close()

    /**
     * Polls until any text currently shown in the activity contains the given text, and returns
     * whether that happened.
     */
    private fun shows(a: Activity, text: String) = waitFor { texts(a).any { text in it } }

    @Test
    fun browsesUsefulOrganizationsAndLikesOne() {
        val a = open(OrganizationActivity::class.java) { OrganizationActivity.show(it) }
        assertTrue(texts(a).toString(), shows(a, "Администрация города"))
        assertTrue(shows(a, "Детская поликлиника"))
        assertFalse(texts(a).any { "Уют" in it }) // not marked useful
        a.findViewById<android.view.View>(R.id.lvLike).findViewById<android.view.View>(R.id.llRoot).performClick()
        // singleOrNull yields null for zero or several entries, so this passes only when
        // organization 201 has exactly one like entry with value 2.
        assertTrue(waitFor { server.orgs.orgLikes[201]?.values?.singleOrNull() == 2 })
    }

    @Test
    fun opensAnOrganizationWithItsAnnouncements() {
        val a = open(OrganizationActivity::class.java) { OrganizationActivity.show(it, Organization(201)) }
        assertTrue(texts(a).toString(), shows(a, "пр. Советский, 54"))
        assertTrue(shows(a, "Приём граждан"))
        assertTrue(shows(a, "Задать вопрос")) // the ask button's word
        a.showAnnouncements(201)
        assertTrue(texts(a).toString(), shows(a, "Общегородской субботник"))
    }

    @Test
    fun aFailedAnnouncementsRefreshStopsTheSpinner() {
        val a = open(OrganizationActivity::class.java) { OrganizationActivity.show(it, Organization(201)) }
        a.showAnnouncements(201)
        assertTrue(shows(a, "Общегородской субботник"))
        val list = a.supportFragmentManager.fragments.filterIsInstance<AnnouncementListFragment>().single()
        // With the server closed, the refresh request fails; the test only requires that the
        // refreshing state ends anyway.
        server.close() // the network is gone
        list.onRefresh()
        assertTrue(waitFor { !list.isRefreshing() })
    }

    /** A comment posted on an organization or on its announcement is there when it is opened again. */
    @Test
    fun postedCommentsStayOnReopening() {
        // Each pair is a comment text and a start lambda: the organization screen alone, or the
        // same organization opened on its announcement 301.
        for ((text, start) in listOf<Pair<String, (Activity) -> Unit>>(
            "Спасибо за приём" to { OrganizationActivity.show(it, Organization(201)) },
            "Приду во вторник" to { OrganizationActivity.show(it, Organization(201), Announcement(301)) })) {
            val a = open(OrganizationActivity::class.java, start)
            // Both entry points show the organization's "Приём граждан" text, which marks the
            // screen as loaded before the comment is sent.
            assertTrue(texts(a).toString(), shows(a, "Приём граждан"))
            // as? yields null for other fragment types, so only a present organization or
            // announcement detail fragment's presenter sends the text.
            a.supportFragmentManager.fragments.forEach {
                (it as? OrganizationDetailFragment)?.presenter?.sendComment(text); (it as? AnnouncementDetailFragment)?.presenter?.sendComment(text)
            }
            // The server stores comments for both screens in news.comments, keyed by the "message"
            // field.
            assertTrue(waitFor { server.news.comments.values.any { it["message"].asString == text } })
            // A second activity is started with the same lambda; the text can only appear there if
            // it comes back from the server.
            assertTrue(shows(open(OrganizationActivity::class.java, start), text))
        }
    }

    @Test
    fun asksAnOrganizationAQuestionButNotAnEmptyOne() {
        // The third argument true opens the ask-a-question form, whose views appear
        // asynchronously, hence the wait below.
        val a = open(OrganizationActivity::class.java) { OrganizationActivity.show(it, Organization(201), true) }
        assertTrue(waitFor { a.findViewById<EditText?>(R.id.etMessage) != null })
        val send = a.findViewById<android.view.View>(R.id.mbAction)
        // With an empty message the send button starts disabled.
        assertFalse(enabled(send))
        a.findViewById<EditText>(R.id.etMessage).setText("Когда починят светофор?")
        tap(send)
        assertTrue(waitFor { server.orgs.orgQuestions.values.any { it["content"].asString == "Когда починят светофор?" } })
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Ваше сообщение отправлено" })
    }

    /** A question kept as a draft after its photo was uploaded still carries that photo when it is sent later. */
    @Test
    fun aDraftedQuestionIsSentWithItsUploadedPhoto() {
        // A stored draft under this key is seeded with a message and an already uploaded image
        // URL; apply() writes it before the form opens.
        info.raldevex.ko.app.App.storage.put("ORGANIZATION_QUESTION_201",
            "{\"entityId\":201,\"message\":\"Когда починят светофор?\",\"images\":[\"https://127.0.0.1/photo.jpg\"]}").apply()
        val a = open(OrganizationActivity::class.java) { OrganizationActivity.show(it, Organization(201), true) }
        assertTrue(waitFor { a.findViewById<EditText?>(R.id.etMessage) != null })
        // Nothing is typed: the message and image must come from the draft.
        tap(a.findViewById<android.view.View>(R.id.mbAction))
        assertTrue(waitFor { server.orgs.orgQuestions.values.any { it["content"].asString == "Когда починят светофор?" } })
        val sent = server.orgs.orgQuestions.values.single { it["content"].asString == "Когда починят светофор?" }
        // The server receives images as an array of objects; single() requires exactly one, and
        // its "original" must be the drafted URL.
        assertEquals("https://127.0.0.1/photo.jpg", sent["images"].asJsonArray.single().asJsonObject["original"].asString)
    }

    @Test
    fun findsAnOrganizationByAWordOfItsName() {
        val a = open(OrganizationActivity::class.java) { OrganizationActivity.show(it) }
        assertTrue(shows(a, "Детская поликлиника"))
        val toolbar = a.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // The toolbar menu may not be inflated yet, so the test polls for the search item before
        // using it.
        assertTrue(waitFor { toolbar.menu.findItem(R.id.miSearch) != null })
        (toolbar.menu.findItem(R.id.miSearch).actionView as android.widget.SearchView).setQuery("уют", true)
        // The lowercase query "уют" matches «Уют», and the other organization disappears from the
        // list.
        assertTrue(texts(a).toString(), shows(a, "Управляющая компания «Уют»"))
        assertFalse(texts(a).any { "Детская поликлиника" in it })
    }

    @Test
    fun ownQuestionIsListedWithMyMessagesAndItsAnswerRated() {
        val app = RuntimeEnvironment.getApplication()
        SignedInApp.firebaseStarted()
        val main = SignedInApp.launch(Intent(app, MainActivity::class.java), MainActivity::class.java)
        main.findViewById<android.view.View>(R.id.tab_propolsals).performClick()
        // A lambda rather than a value, so each call searches the currently bound rows for the
        // question about "ул. Мира".
        val item = { SignedInApp.views(main, ItemQuestionView::class.java).firstOrNull { "ул. Мира" in it.findViewById<android.widget.TextView>(R.id.tvMessage).text } }
        assertTrue(texts(main).toString(), waitFor { item() != null })
        item()!!.findViewById<android.view.View>(R.id.llRoot).performClick()
        // Robolectric records the started intent without running it, so the test pulls started
        // intents until it finds the QuestionDetailActivity one. generateSequence stops at null,
        // and first then throws if none matched.
        val a = SignedInApp.launch(generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == QuestionDetailActivity::class.java.name }, QuestionDetailActivity::class.java)
        assertTrue(texts(a).toString(), shows(a, "Показать 1 ответ"))
        a.findViewById<android.view.View>(R.id.llShowAnswers).performClick()
        assertTrue(texts(a).toString(), shows(a, "Ремонт запланирован на май."))
        // The rating is set on the view directly, and clicking flEvaluate must deliver 4 as the
        // rating of server question 401.
        a.findViewById<info.raldevex.ko.presentation.common.EvaluationStartView>(R.id.evaluationView).evaluation = 4
        a.findViewById<android.view.View>(R.id.flEvaluate).performClick()
        assertTrue(waitFor { server.orgs.orgQuestions.getValue(401)["rating"]?.asInt == 4 })
    }

    @Test
    fun readsADirectLineAndItsViewedQuestionsAreReported() {
        val a = open(DirectLineActivity::class.java) { DirectLineActivity.showById(it, 1) }
        assertTrue(texts(a).toString(), shows(a, "Когда откроют новый парк?"))
        assertTrue(shows(a, "Где найти расписание автобусов?"))
        // Opening the line must mark the first page's three questions as viewed on the server.
        assertTrue(waitFor { server.orgs.lineQuestions.getValue(1).count { it.viewedBy.isNotEmpty() } == 3 }) // the first page
    }

    @Test
    fun anOrganizationsRefusalOfAQuestionIsShown() {
        val a = open(OrganizationActivity::class.java) { OrganizationActivity.show(it, Organization(201), true) }
        assertTrue(waitFor { a.findViewById<EditText?>(R.id.etMessage) != null })
        // Whitespace-only text is sent and refused by the server. Its message appears as a toast,
        // the question set stays the two seeded ids 401 and 402, and the form stays open.
        a.findViewById<EditText>(R.id.etMessage).setText("   ")
        tap(a.findViewById(R.id.mbAction))
        // Waiting for any toast first keeps the exact-text comparison below from racing the
        // request.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Введите текст вопроса", ShadowToast.getTextOfLatestToast()) // the server's message
        assertEquals(setOf(401, 402), server.orgs.orgQuestions.keys)
        assertTrue(a.findViewById<EditText?>(R.id.etMessage) != null) // the draft stays open
    }

    @Test
    fun asksADirectLineAboutTheHomeAddress() {
        // Giving the stored profile a town, street and house lets the "same address" checkbox
        // attach that house to the question.
        ProfileStorage().run {
            update(profile()!!.apply {
                town = Town(1, "Кемерово", "town-1", true)
                street = Street("street-1", "town-1", "", "ул", "Мира")
                house = House("street-1-7", "street-1", "7")
            })
        }
        val a = open(DirectLineActivity::class.java) { DirectLineActivity.showById(it, 1, true) }
        assertTrue(waitFor { a.findViewById<android.view.View?>(R.id.cbEqualAddress) != null })
        a.findViewById<android.view.View>(R.id.cbEqualAddress).performClick()
        a.findViewById<EditText>(R.id.etMessage).setText("Когда отремонтируют дорогу у дома?")
        tap(a.findViewById(R.id.mbAction))
        assertTrue(waitFor { server.orgs.sentToLine.isNotEmpty() })
        // The third element of the recorded send pairs the message with the id of the House set
        // above.
        assertEquals("Когда отремонтируют дорогу у дома?" to "street-1-7", server.orgs.sentToLine.single().third)
        assertTrue(waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null })
        assertEquals("Ваш вопрос отправлен и появится после модерации",
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tvMessage).text.toString())
    }

    @Test
    fun searchesTheDirectLinesQuestions() {
        val a = open(DirectLineActivity::class.java) { DirectLineActivity.showById(it, 1) }
        assertTrue(shows(a, "Будет ли ремонт школы №5?"))
        // The search menu item is triggered through the shadow by its id, since it is added in
        // code rather than found in the toolbar.
        shadowOf(a).clickMenuItem(DirectLineActivity.MI_ID_SEARCH)
        assertTrue(waitFor { a.findViewById<EditText?>(R.id.etSearch) != null })
        a.findViewById<EditText>(R.id.etSearch).setText("парк")
        // The query is submitted by clicking flAction; results must keep the park question and
        // drop the school one.
        a.findViewById<android.view.View>(R.id.flAction).performClick()
        assertTrue(texts(a).toString(), shows(a, "Когда починят освещение в парке Победы?"))
        assertFalse(texts(a).any { "школы" in it })
    }
}
