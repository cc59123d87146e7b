package info.raldevex.ko.presentation.main.feed

import android.os.Looper
import android.view.View
import java.time.Duration
import soft.eac.appmvptemplate.common.RAMStorage
import android.webkit.WebView
import info.raldevex.ko.R
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.presentation.main.feed.all.FeedAllAdapter
import info.raldevex.ko.presentation.main.feed.all.FeedAllFragment
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity
import info.raldevex.ko.presentation.main.feed.widgets.guber.GuberDetailActivity
import info.raldevex.ko.presentation.main.feed.widgets.jkh.JkhAddressItemView
import info.raldevex.ko.data.model.rest.guber.Guber
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhMerge
import info.raldevex.ko.data.model.rest.jkh.JkhWidgetCounter
import info.raldevex.ko.data.model.rest.UniversalWidget
import info.raldevex.ko.data.model.rest.UniversalWidgetData
import info.raldevex.ko.data.model.rest.widget.PetitionFeed
import info.raldevex.ko.presentation.main.feed.all.FeedsAdapter
import info.raldevex.ko.presentation.main.feed.widgets.jkh.JkhMergeView
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel
import info.raldevex.ko.presentation.main.feed.widgets.universal_widget.UniversalWidgetView
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.TextView
import info.raldevex.ko.presentation.main.feed.widgets.mayor.MayorDetailActivity
import info.raldevex.ko.presentation.main.feed.widgets.mayor.MayorView
import info.raldevex.ko.presentation.main.feed.widgets.petitions.detail.PetitionDetailActivity
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import info.raldevex.ko.SignedInApp
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.rest.House
import info.raldevex.ko.data.model.rest.Street
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage
import info.raldevex.ko.presentation.main.feed.widgets.my_village.MyVillageButtonView
import info.raldevex.ko.presentation.main.proposals.edit.DraftActivity
import info.raldevex.ko.presentation.main.proposals.edit.EditProposalFragment
import soft.eac.appmvptemplate.services.Location
import soft.eac.appmvptemplate.services.location.AddressLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The feed's special widgets and the screens they open, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class WidgetScreensJobsTest {
    private val host = FeedHost()

    @After
    fun stop() = host.close()

    /** The v4 list shows the mayor's card though widgets arrive after its first layout; a pull loads it anew; the card's button opens the detail page. */
    @Test
    fun mayorCardOpensItsDetailPage() {
        RAMStorage.putForce("CONTEST_PROFILE_WAS_OPENED", true) // as a sign-out or the contest profile leaves it
        val root = host.main.show(FeedAllFragment()).window.decorView
        host.texts(root) // before any answer reaches the list
        host.await { host.texts(root); root.all().filterIsInstance<MayorView>().firstOrNull() }
        val rows = (root.findViewById<RecyclerView>(R.id.rvList).adapter as FeedAllAdapter).getDataSet()
        repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals(1, rows.count { it.mayor != null })
        val first = rows.toList()
        host.pull(root.findViewById(R.id.srView))
        host.await { rows.isNotEmpty() && rows.none { row -> first.any { it === row } } }
        val mayor = host.await { host.texts(root); root.all().filterIsInstance<MayorView>().firstOrNull() }
        mayor.findViewById<View>(R.id.flAction).performClick()
        val texts = host.texts(host.started<MayorDetailActivity>().window.decorView)
        assertTrue(texts.toString(), "Итоги года" in texts)
    }

    /** A petition (as its deep link opens it) shows the first voters, the rest page in; voting asks first, then lists the user, the voters still before the comments. */
    @Test
    fun petitionVotersPagedAndVoteAfterConfirmation() {
        PetitionDetailActivity.show(host.main, 301)
        val detail = host.started<PetitionDetailActivity>().window.decorView
        assertFalse(host.await { host.texts(detail).takeIf { t -> t.any { "Белова" in it } } }.any { "Котова" in it })
        detail.findViewById<View>(R.id.llShowAnswers).performClick()
        host.await { host.texts(detail).takeIf { t -> t.any { "Котова" in it } } }
        detail.findViewById<EditText>(R.id.etMessage).setText("Сквер нужен детям")
        detail.findViewById<View>(R.id.vsvSendMessage).performClick()
        host.await { host.texts(detail.findViewById(R.id.rvList)).takeIf { "Сквер нужен детям" in it } }
        detail.findViewById<View>(R.id.btnILike).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        val voters = host.await { host.texts(detail.findViewById(R.id.rvList)).takeIf { t -> t.any { "Петров" in it } } }
        assertEquals(voters.toString(), 1, voters.count { "Белова" in it })
        assertTrue(voters.toString(), voters.indexOfFirst { "Белова" in it } < voters.indexOf("Сквер нужен детям"))
    }

    /** A comment typed on a petition is stored by the server and shown. */
    @Test
    fun petitionCommentIsSentAndShown() {
        PetitionDetailActivity.show(host.main, 301)
        val detail = host.started<PetitionDetailActivity>().window.decorView
        host.await { host.texts(detail).takeIf { t -> t.any { "Белова" in it } } }
        detail.findViewById<EditText>(R.id.etMessage).setText("Подписал, ждём ответа")
        detail.findViewById<View>(R.id.vsvSendMessage).performClick()
        host.await { host.texts(detail.findViewById(R.id.rvList)).takeIf { "Подписал, ждём ответа" in it } }
        assertEquals("petitions", host.backend.news.comments.values.last()["commentableType"].asString)
    }

    /** The feed's village problem button opens the editor with the problem's category and text, at the profile's address (a user of Новокузнецк); it sends as a proposal. */
    @Test
    fun villageProblemOpensThePrefilledEditorAndSends() {
        info.raldevex.ko.SignedInApp.dictionary()
        host.backend.profiles.extras(host.backend.accounts.getValue(SignedInApp.PHONE).id).address =
            Address(city = Town(2, "Новокузнецк", "town-2", true), street = Street(prefix = "ул", name = "Кирова"), house = House(housenum = "10"))
        ProfileStorage().profile(host.backend.signIn(SignedInApp.PHONE))
        val feed = host.main.show(FeedAllFragment()).window.decorView
        host.await { host.texts(feed); feed.all().filterIsInstance<MyVillageButtonView>().firstOrNull() }.findViewById<View>(R.id.llContainer).performClick()
        val draft = SignedInApp.shown(host.started<DraftActivity>())
        val texts = host.await { host.texts(draft.window.decorView).takeIf { "Жилищно-коммунальное хозяйство" in it } }
        assertTrue(texts.toString(), "Нет освещения на улице. " in texts)
        host.await { host.texts(draft.window.decorView).takeIf { t -> t.any { "Новокузнецк, ул. Кирова, 10" in it } } } // found on the map
        draft.supportFragmentManager.fragments.filterIsInstance<EditProposalFragment>().single()
            .setAddressLocation(AddressLocation("Россия", "Кемерово", "Весенняя", "5", Location(55.35, 86.08)))
        draft.findViewById<View>(R.id.btnSendProposal).performClick()
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.await { draft.isFinishing }
        assertEquals(4L, host.backend.proposals.proposals.values.last().categoryId)
    }

    /** The contest profile asks the server for its page and loads it with the user's token. */
    @Test
    fun contestProfileLoadsItsPageWithTheToken() {
        ContestProfileActivity.showAndGetWebViewInfo(host.main)
        val web = host.started<ContestProfileActivity>().findViewById<WebView>(R.id.webView)
        assertEquals("https://contest.example/referral/profile?scroll=false", host.await { shadowOf(web).lastLoadedUrl })
        assertTrue(shadowOf(web).lastAdditionalHttpHeaders["Authorization"]!!.startsWith("Bearer "))
    }

    /** The governor's page opens and stays open for a governor with no video links. */
    @Test
    fun guberPageWithoutVideoLinksStaysOpen() {
        GuberDetailActivity.show(host.main, Guber(linksBlockTitle = "Видеоотчеты"))
        assertFalse(host.started<GuberDetailActivity>().isFinishing)
    }

    /** The feed's address card shows a debt of 1234.5 as 1234 roubles 50 kopecks. */
    @Test
    fun addressCardShowsTheDebtInRoublesAndKopecks() {
        val card = JkhAddressItemView(host.main)
        card.bind(JkhAddress(confirmAddress = 1, street = "Весенняя", house = "5", money = 1234.5))
        assertEquals("-1234 руб. 50 коп.", card.findViewById<TextView>(R.id.tvTitleWidget).text.toString())
    }

    /** A slider's event card bound again to an event whose comments are off hides the comments block. */
    @Test
    fun reusedEventCardHidesTheCommentsOfAnEventWithoutThem() {
        val card = info.raldevex.ko.presentation.main.feed.widgets.sliders.events.EventItemView(host.main)
        card.bind(info.raldevex.ko.data.model.rest.events.Event(1, title = "Концерт", commentsCount = 5), null)
        card.bind(info.raldevex.ko.data.model.rest.events.Event(2, title = "Выставка", showComments = false), null)
        assertEquals(View.GONE, card.findViewById<View>(R.id.llComments).visibility)
    }

    /** A petition among the widgets of the feed's list shows as its card. */
    @Test
    fun petitionWidgetShowsInTheFeedList() {
        val adapter = FeedsAdapter().apply { addByPriority(PetitionFeed(PetitionsWidgetModel(301, title = "Сквер у школы"))) }
        val list = RecyclerView(host.main).apply { layoutManager = LinearLayoutManager(host.main); this.adapter = adapter }
        assertTrue("Сквер у школы" in host.texts(list))
    }

    /** The housing widget thanks for counters that are all sent, and not for a counter missed last month. */
    @Test
    fun jkhWidgetThanksOnlyForSentCounters() {
        fun shown(counter: JkhWidgetCounter) = JkhMergeView(host.main)
            .apply { bind(JkhMerge(listOf(JkhAddress(confirmAddress = 1, money = 0.0)), listOf(counter))) }
            .findViewById<TextView>(R.id.tvCounterDescription).text.toString()
        assertEquals("Спасибо, показания переданы", shown(JkhWidgetCounter(isWasSend = true)))
        assertNotEquals("Спасибо, показания переданы", shown(JkhWidgetCounter(lastSend = "2025-11-20 10:00:00")))
    }

    /** A universal widget shown where no deep links are processed still shows its cards. */
    @Test
    fun universalWidgetWithoutLinkProcessorShowsItsCards() {
        val widget = UniversalWidgetView(host.main)
        widget.bind(UniversalWidget(data = listOf(UniversalWidgetData(title = "Парк Победы"))), "Гуляем", null, null)
        assertTrue("Парк Победы" in host.texts(widget))
    }
}
