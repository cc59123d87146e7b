/*
 * Drives the city screens' presenters (works, urban objects, EDS numbers) and a few of their
 * activities against the kit's local server, through real repositories that share `kit.client`.
 * Presenters answer asynchronously, so each step waits with `waitFor` until the recorded view has
 * received the call it expects. The assertions read the arguments the presenter passed to that
 * view through `args` and `last`. Some tests change `kit.server` data mid-test, such as a work's
 * status or an account's address, to steer the next answer. Activity tests go through `screen`,
 * which points the app at this kit's server and signs the user in first.
 */
package info.raldevex.ko.presentation.works

import info.raldevex.ko.SignedInApp.waitFor
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.eds.EmergencyService
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObjects
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.domain.repository.comments.ICommentsRepository
import info.raldevex.ko.domain.repository.contest.IContestRepository
import info.raldevex.ko.domain.repository.eds_numbers.EdsNumbersRepository
import info.raldevex.ko.domain.repository.eds_numbers.rest.EdsNumbersRestApi
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.localStorage.IMixStorage
import info.raldevex.ko.domain.repository.mix.MixRepository
import info.raldevex.ko.domain.repository.mix.rest.MixRestApi
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.domain.repository.profile.IProfileRepository
import info.raldevex.ko.domain.repository.urban_objects.UrbanObjectsRepository
import info.raldevex.ko.domain.repository.urban_objects.rest.UrbanObjectsRestApi
import info.raldevex.ko.domain.repository.works.WorkRepository
import info.raldevex.ko.domain.repository.works.rest.WorksRestApi
import info.raldevex.ko.presentation.eds_numbers.EdsNumbersPresenter
import info.raldevex.ko.presentation.eds_numbers.IEdsNumbersView
import info.raldevex.ko.presentation.jkh.StandInKit
import info.raldevex.ko.presentation.jkh.calls
import info.raldevex.ko.presentation.main.feed.IEntityItemDetailView
import info.raldevex.ko.presentation.urban_objects.IUrbanObjectsListView
import info.raldevex.ko.presentation.urban_objects.Type
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsPresenter
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsActivity
import info.raldevex.ko.presentation.urban_objects.detail.UrbanObjectDetailPresenter
import info.raldevex.ko.presentation.works.archive.WorkArchiveListActivity
import info.raldevex.ko.presentation.works.archive.WorkArchiveListFragment
import info.raldevex.ko.presentation.works.all_ok.WorkAllOkActivity
import info.raldevex.ko.presentation.works.all_ok.WorkAllOkFragment
import info.raldevex.ko.SignedInApp
import info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage
import android.content.Intent
import android.widget.TextView
import org.robolectric.annotation.Config
import info.raldevex.ko.presentation.works.detail.IWorkDetailView
import info.raldevex.ko.presentation.works.detail.WorkDetailPresenter
import info.raldevex.ko.presentation.works.list.IWorkListView
import info.raldevex.ko.presentation.works.list.WorkListPresenter
import info.raldevex.ko.app.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup

/** The city part's jobs: works, urban objects and EDS numbers through their presenters and real repositories against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CityJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own kit, server and data.
     */
    private val kit = StandInKit()
    /**
     * Both repositories talk through the kit's client, so every request they make reaches
     * `kit.server`.
     */
    private val works = WorkRepository(WorksRestApi(kit.client))
    private val urban = UrbanObjectsRepository(UrbanObjectsRestApi(kit.client))

    /**
     * Closing the kit after each test stops its server, so no test sees another's server.
     */
    @After
    fun stop() = kit.close()

    /** The current works at the user's address (ул. Весенняя, 5: not the accident on пр. Ленина), then at the profile's one too; a card's share opens the chooser. */
    @Test
    fun currentWorksAtTheUsersAddressAreListedAndShared() {
        // Makes the address endpoint answer with the user's address (town 1, street 11, house 101,
        // flat 12); the works list is filtered by this address.
        kit.server.jkh.handle("POST", "v4/jkh/address", null, """{"id_town":1,"id_street":11,"id_house":101,"flat":"12"}""", "")
        val v = calls<IWorkListView>()
        // The likes repository here is a recorded view rather than a real repository, so liking is
        // not exercised.
        val p = WorkListPresenter(works, calls<ILikesRepository>().view).apply { attachView(v.view) }
        // Attaching the view starts the load, so no separate load call is needed.
        waitFor("works") { v.args("setData").isNotEmpty() }
        @Suppress("UNCHECKED_CAST") val list = v.last("setData") as List<Work>
        // Only the work with id 1 matches the address registered above.
        assertEquals(listOf(1), list.map { it.id })
        assertEquals(false, v.last("showLoadingProgress"))
        p.onShare(list[0])
        assertTrue(info.raldevex.ko.SignedInApp.waitFor { v.args("showShareAppChooser").isNotEmpty() })
        // The chooser's third argument, index 2, is the share link built for work 1.
        assertEquals("https://links.example/w/1", v.args("showShareAppChooser").single()[2])
        // Giving the profile a second address (ул. Мира, 3) and titling a work's first geoposition
        // with that same text makes that work match it. `works[1]` is the list's second entry, not
        // the work with id 1.
        kit.server.profiles.extras(kit.server.accounts.getValue(SignedInApp.PHONE).id).address =
            info.raldevex.ko.data.model.database.Address(street = info.raldevex.ko.data.model.rest.Street(prefix = "ул", name = "Мира"), house = info.raldevex.ko.data.model.rest.House(housenum = "3"))
        kit.server.city.works[1].getAsJsonArray("geoposition")[0].asJsonObject.addProperty("title", "ул. Мира, 3")
        // A reload must now merge the works at both addresses, so the list grows from 1 to 2.
        p.loadWorkMaps()
        waitFor("works at both") { (v.last("setData") as List<*>).size == 2 }
    }

    @Test
    fun aFinishedWorkIsRatedOnce() {
        val v = calls<IWorkDetailView<Work>>()
        val p = WorkDetailPresenter(works, calls<IProfileRepository>().view, calls<ICommentsRepository>().view,
            calls<ILikesRepository>().view, calls<IOnboardingRepository>().view, calls<IContestRepository>().view)
        // The work is set before `attachView`, because attaching is what loads the work by this id
        // (3).
        p.work = Work(3)
        p.attachView(v.view)
        waitFor("work") { v.args("setData").isNotEmpty() }
        assertEquals("Ремонт электросетей", p.work?.description)
        // Work 3 is finished, so the rating form is offered.
        assertEquals(true, v.last("showEvaluationView"))
        // A rating of 0 counts as no rating: the presenter shows a toast instead of sending a
        // request.
        p.sendRatingForWork(0)
        assertEquals(App.context.getString(R.string.please_enter_rate), v.last("showToast"))
        p.sendRatingForWork(5)
        waitFor("rated") { v.last("showEvaluationView") == false }
        // The server stored the rating, so the request reached it and was not only kept in the
        // view.
        assertEquals(5, kit.server.city.works.first { it["id"].asInt == 3 }["rating"].asInt)
        p.sendRatingForWork(4) // rated already: the server refuses and the view stays hidden
        // The refused request is over once the spinner is off; the stored rating is still 5, not
        // 4.
        waitFor("refusal") { v.last("showLoadingProgress") == false }
        assertEquals(5, kit.server.city.works.first { it["id"].asInt == 3 }["rating"].asInt)
    }

    /** Opens [cls] as the app does, on the app's graph pointed at this test's stand-in with the user signed in. */
    private fun <A : android.app.Activity> screen(cls: Class<A>): A {
        // Points the app's REST clients at this test's server before anything is built.
        SignedInApp.useBackend(kit.server.url)
        // Logs out any stored profile, then stores the one the server signs in for
        // `SignedInApp.PHONE`, so the screen opens signed in.
        ProfileStorage().run { logout(); profile(kit.server.signIn(SignedInApp.PHONE)) }
        return SignedInApp.launch(Intent(App.context, cls), cls)
    }

    @Test
    @Config(qualifiers = "h100dp") // two rows fill the screen, so it scrolls
    fun archiveIsPagedAsItScrolls() {
        // Setting status id 2 on every work makes them all archived: 5 works in pages of 2 give 2,
        // then 4, then 5 rows.
        kit.server.city.works.forEach { it["status"].asJsonObject.addProperty("id", 2) } // five archived, pages of 2
        val list = screen(WorkArchiveListActivity::class.java).supportFragmentManager.fragments
            .filterIsInstance<WorkArchiveListFragment>().single().recyclerView
        assertTrue(SignedInApp.waitFor { list.adapter!!.itemCount == 2 })
        for (n in listOf(4, 5)) {
            // Scrolling far past the end reaches the last row, which asks for the next page; each
            // pass must add the expected page, and `$n` names the step that failed.
            list.scrollBy(0, 10000)
            assertTrue("$n", SignedInApp.waitFor { list.adapter!!.itemCount == n })
        }
    }

    @Test
    fun theAllOkScreenShowsTheHouseStateAndTheArchive() {
        val a = screen(WorkAllOkActivity::class.java)
        val archive = a.supportFragmentManager.fragments.filterIsInstance<WorkArchiveListFragment>().single().recyclerView
        assertTrue(SignedInApp.waitFor { archive.childCount == 2 }) // both rows laid out, as the archive screen shows them
        // The house-state fragment shares the activity with the archive list, and its title must
        // be laid out (height above 0) with the all-ok text.
        val state = a.supportFragmentManager.fragments.filterIsInstance<WorkAllOkFragment>().single().requireView()
        assertTrue(state.findViewById<TextView>(R.id.tvServiceName).run { height > 0 && text == "Всё в порядке" })
    }

    @Test
    fun urbanObjectsPageByTabAndAreFollowed() {
        val v = calls<IUrbanObjectsListView>()
        val p = UrbanObjectsPresenter(MixRepository(MixRestApi(kit.client), calls<IMixStorage>().view), urban)
        p.attachView(v.view)
        waitFor("objects") { v.args("setUrbanObjects").isNotEmpty() }
        // Three object types come from the mix repository.
        @Suppress("UNCHECKED_CAST") assertEquals(3, (v.last("setTypes") as List<Type>).size)
        assertEquals(listOf(10, 11), (v.last("setUrbanObjects") as UrbanObjects).data.map { it.id })
        p.nextPage()
        waitFor("page 2") { v.args("appendUrbanObjects").isNotEmpty() }
        // The next page continues from the first one: 10, 11, then 12, 13.
        assertEquals(listOf(12, 13), (v.last("appendUrbanObjects") as UrbanObjects).data.map { it.id })
        @Suppress("UNCHECKED_CAST") val tabs = v.last("setTabs") as List<CustomToggleButtonGroup.Button>
        val school = (v.last("setUrbanObjects") as UrbanObjects).data[0]
        // Follows the first object of the first page.
        p.onFollow(school, true)
        waitFor("followed") { v.args("onUpdate").isNotEmpty() }
        // The presenter changes the very object it was given, so the test's `school` reference
        // shows the new status.
        assertEquals(true, school.followStatus)
    }

    @Test
    fun theNextPageStaysOnTheChosenTab() {
        val v = calls<IUrbanObjectsListView>()
        val p = UrbanObjectsPresenter(MixRepository(MixRestApi(kit.client), calls<IMixStorage>().view), urban)
        p.attachView(v.view)
        waitFor("objects") { v.args("setUrbanObjects").isNotEmpty() }
        @Suppress("UNCHECKED_CAST") val tabs = v.last("setTabs") as List<CustomToggleButtonGroup.Button>
        tabs[1].call() // "Готовые"
        // Choosing a tab reloads from scratch, which is the second `setUrbanObjects` call.
        waitFor("finished") { v.args("setUrbanObjects").size == 2 }
        assertEquals(listOf(10, 13), (v.last("setUrbanObjects") as UrbanObjects).data.map { it.id })
        p.nextPage()
        waitFor("page 2") { v.args("appendUrbanObjects").isNotEmpty() }
        // The next page keeps the tab's filter, so it continues with 14 and not with the
        // unfiltered 12.
        assertEquals(listOf(14), (v.last("appendUrbanObjects") as UrbanObjects).data.map { it.id })
        p.loadData(listOf(Type(9, "Транспорт", "transport"))) // a type with no objects: the empty view
        waitFor("empty") { v.last("showEmptyView") == true }
    }

    @Test
    fun anObjectOpensWithItsCardAndLikes() {
        val v = calls<IEntityItemDetailView<UrbanObject>>()
        val p = UrbanObjectDetailPresenter(urban, calls<ICommentsRepository>().view, calls<ILikesRepository>().view,
            calls<IOnboardingRepository>().view, calls<IContestRepository>().view)
        // As with works, the id is set before attaching, and attaching does the load.
        p.loadUrbanObject(11)
        p.attachView(v.view)
        waitFor("object") { v.args("setData").isNotEmpty() }
        assertEquals("Поликлиника", p.urbanObject?.title)
        // The comment input is shown for a loaded object.
        assertEquals(true, v.last("showCommentInput"))
        p.loadUrbanObject(99)
        waitFor("reload") { v.args("setData").size == 2 } // a loaded object reloads itself, whatever id is asked
        val l = calls<IUrbanObjectsListView>()
        val list = UrbanObjectsPresenter(MixRepository(MixRestApi(kit.client), calls<IMixStorage>().view), urban)
        list.attachView(l.view)
        // A like sent through a separate list presenter on the detail presenter's object updates
        // that same object, so its up count goes from 0 to 1.
        list.onLike(p.urbanObject!!, true)
        waitFor("liked") { l.args("onUpdate").isNotEmpty() }
        assertEquals(1, p.urbanObject!!.likes()!!.up)
    }

    @Test
    fun theObjectsMapRunsAgainWhenTheUserComesBack() {
        // Same sign-in as `screen`, done inline because this test drives the activity's lifecycle
        // by hand.
        SignedInApp.useBackend(kit.server.url)
        ProfileStorage().run { logout(); profile(kit.server.signIn(SignedInApp.PHONE)) }
        val host = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // `show` starts the activity for object 11 from a host activity; the started intent is
        // then built into a controller.
        UrbanObjectsActivity.show(host, 11)
        val c = org.robolectric.Robolectric.buildActivity(UrbanObjectsActivity::class.java,
            org.robolectric.Shadows.shadowOf(host).nextStartedActivity).setup()
        // Pausing and stopping the screen must stop MapKit, and restarting must start it again.
        c.pause().stop()
        assertEquals(false, com.yandex.mapkit.MapKitFactory.getInstance().isStarted)
        c.restart().start().resume()
        assertEquals(true, com.yandex.mapkit.MapKitFactory.getInstance().isStarted)
    }

    @Test
    fun emergencyNumbersAreListed() {
        val v = calls<IEdsNumbersView>()
        val p = EdsNumbersPresenter(EdsNumbersRepository(EdsNumbersRestApi(kit.client)))
        p.attachView(v.view)
        p.loadNumbersList()
        waitFor("numbers") { v.args("initEmergencyServices").isNotEmpty() }
        @Suppress("UNCHECKED_CAST") val list = v.last("initEmergencyServices") as List<EmergencyService>
        // The first service lists both its phones, in the server's order.
        assertEquals(listOf("112", "+7 3842 00-00-01"), list[0].phones)
        assertEquals(false, v.last("wait"))
        // After the server closes, a reload can only fail.
        kit.server.close() // the server gone: an error, no spinner
        p.loadNumbersList()
        waitFor("error") { v.args("showError").isNotEmpty() }
        // After the failure the spinner is off, as it is after a success.
        assertEquals(false, v.last("wait"))
    }
}
