/*
 * Runs the JKH address presenters against a real JkhRepository whose JkhRestApi talks to the
 * server of a StandInKit. Each test gets a fresh kit and closes it afterwards. Views are replaced
 * by calls<T>() recorders, and assertions read the arguments of the last call, or of every call,
 * to a view method by name. get turns repository calls that answer through a SubRX callback into
 * plain values by blocking until the reply or the error arrives. Tests also change the kit
 * server's JKH state directly, for example marking an address confirmed, to reach states that the
 * confirm flow would otherwise have to set up.
 */
package info.raldevex.ko.presentation.jkh

import info.raldevex.ko.SignedInApp.waitFor
import info.raldevex.ko.app.event_bus.CommonEvent
import info.raldevex.ko.app.event_bus.EventBus
import info.raldevex.ko.data.model.rest.jkh.ConfirmAddressMethod
import info.raldevex.ko.data.model.rest.jkh.ConnectAddressRequest
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhAddressEntity
import info.raldevex.ko.data.model.rest.jkh.JkhCounter
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh
import info.raldevex.ko.domain.repository.jkh.JkhRepository
import info.raldevex.ko.domain.repository.jkh.rest.JkhRestApi
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.domain.repository.profile.IProfileRepository
import info.raldevex.ko.domain.profile.IProfileInteracting
import info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressPresenter
import info.raldevex.ko.presentation.jkh.confirm_address.IConfirmAddressView
import info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressPresenter
import info.raldevex.ko.presentation.jkh.connect_address.IConnectAddressView
import info.raldevex.ko.presentation.jkh.connect_address.choice.ChoiceEntityAddressActivity
import info.raldevex.ko.presentation.jkh.counters.CountersPresenter
import info.raldevex.ko.presentation.jkh.counters.ICountersView
import info.raldevex.ko.presentation.jkh.profile.IProfileJkhView
import info.raldevex.ko.presentation.jkh.profile.ProfileJkhPresenter
import info.raldevex.ko.presentation.jkh.root.IRootJkhScreenView
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenPresenter
import info.raldevex.ko.presentation.jkh.unpayment_accounts.IUnpaymentAccountsView
import info.raldevex.ko.presentation.jkh.unpayment_accounts.UnpaymentAccountsPresenter
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import soft.eac.appmvptemplate.common.rx.SubRX

/** JKH addresses' jobs: JKH presenters with the real JkhRepository against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class JkhAddressJobsTest {
    /**
     * JUnit 4 builds a new test-class instance for every test, so every test gets its own kit and
     * server state.
     */
    private val kit = StandInKit()
    private val repo = JkhRepository(JkhRestApi(kit.client))
    /**
     * Read through a getter, so each use sees the kit server's current JKH state.
     */
    private val jkh get() = kit.server.jkh

    /**
     * Closes the kit after every test, including a failed one.
     */
    @After
    fun stop() = kit.close()

    /**
     * Completes a future from the SubRX callback, exceptionally when an error is passed. A server
     * error therefore makes get() throw ExecutionException instead of returning null. waitFor
     * limits how long the test waits for either outcome.
     */
    private fun <T> get(call: (SubRX<T>) -> Unit): T = CompletableFuture<T>().also { f ->
        call(SubRX { v, e -> if (e != null) f.completeExceptionally(e) else f.complete(v) })
        waitFor("reply") { f.isDone }
    }.get()

    /** Connects town 1 / street 11 / house 101 flat 12 (or [house]) through the repository. */
    private fun connected(house: Int = 101, confirm: Boolean = false): JkhAddress {
        // House 101 is sent with street 11 and any other house with street 12, and the flat is
        // always 12. A house number must therefore be one that the kit's directory has on that
        // street.
        val a = get<JkhAddress> { repo.connectAddress(it, ConnectAddressRequest(1, if (house == 101) 11 else 12, house, "12")) }
        // Confirmation is set on the server's record rather than through the confirm flow, which
        // has a test of its own.
        if (confirm) jkh.addresses.first { it.id == a.addressId }.confirmed = true
        return a
    }

    @Test
    fun openingJkhAcceptsTermsAndOfferAndSendsTheDebtLabel() {
        connected(confirm = true)
        val label = CompletableFuture<CommonEvent.JkhDebtLabelUpdate>()
        // Collects JkhDebtLabelUpdate events from the EventBus in a coroutine started before
        // sendAccept, so it is already listening. The job is cancelled at the end.
        val job = GlobalScope.launch { EventBus.collect<CommonEvent.JkhDebtLabelUpdate> { label.complete(it) } }
        val v = calls<IRootJkhScreenView>()
        // Recorders stand in for the profile repository and both subjects are fresh, so only the
        // JKH repository talks to the server.
        val p = RootJkhScreenPresenter(repo, calls<IProfileRepository>().view, PublishSubject.create(), PublishSubject.create())
        p.attachView(v.view)
        p.sendAccept()
        // The profile and the label arrive separately, so the test waits for both.
        waitFor("profile") { p.profileJkh != null && label.isDone }
        assertTrue(jkh.termsAccepted)
        assertEquals(false, v.last("refresh"))
        assertEquals(341000L, label.get().label.sum) // both unpaid documents of flat 12
        p.offerAccepted()
        // Re-reads the profile on every poll until is_accept_offer becomes 1 on the server.
        waitFor("offer") { get<ProfileJkh> { repo.getJkhProfile(it, true) }.is_accept_offer == 1 }
        job.cancel()
    }

    @Test
    fun connectingAnAddressWalksTheDirectoryAndAsksForConfirmation() {
        // Level 1 with parent 0 lists towns, level 2 lists a town's streets, and level 3 lists a
        // street's houses. Each following call uses the first entry of the level above.
        val towns = get<List<JkhAddressEntity>> { repo.getJkhEntityList(it, 1, 0) }
        val streets = get<List<JkhAddressEntity>> { repo.getJkhEntityList(it, 2, towns[0].id) }
        val houses = get<List<JkhAddressEntity>> { repo.getJkhEntityList(it, 3, streets[0].id) }
        assertEquals(listOf("ул. Весенняя", "пр. Ленина"), streets.map { it.name })
        val v = calls<IConnectAddressView>()
        val p = ConnectAddressPresenter(repo, PublishSubject.create())
        p.attachView(v.view)
        // Asking for houses before a street is chosen only shows a toast.
        p.onChoiceEntityClicked(ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_HOUSE) // no street yet
        assertEquals("Выберите улицу", v.last("toast"))
        p.onEntityAddressChosen(towns[0], ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_TOWN)
        p.onEntityAddressChosen(streets[0], ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_STREET)
        p.onEntityAddressChosen(houses[0], ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_HOUSE)
        p.onFlatNumberChanged("12")
        // Town, street, house and flat are all set, and the button still stays off until the offer
        // is accepted.
        assertEquals(false, v.last("enableConnectBtn")) // offer not accepted yet
        p.offerAccepted()
        assertEquals(true, v.last("enableConnectBtn"))
        p.onConnectAddressClicked()
        waitFor("connect") { v.args("showNeedConfirmAddressScreen").isNotEmpty() }
        // The new address reaches the confirmation screen with its formatted stringAddress.
        assertEquals("ул. Весенняя, 5 кв. 12", (v.last("showNeedConfirmAddressScreen") as JkhAddress).stringAddress)
        p.onConnectAddressClicked() // the same flat again: the server's message
        waitFor("refusal") { v.last("toast") == "Этот адрес уже добавлен" }
    }

    @Test
    fun anotherTownDropsTheStreetAndHouseChosenBefore() {
        val v = calls<IConnectAddressView>()
        val p = ConnectAddressPresenter(repo, PublishSubject.create())
        p.attachView(v.view)
        // Town 1, street 11 and house 101 form a full choice, which the later town change must
        // undo.
        p.onEntityAddressChosen(JkhAddressEntity(1, "Кемерово"), ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_TOWN)
        p.onEntityAddressChosen(JkhAddressEntity(11, "ул. Весенняя"), ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_STREET)
        p.onEntityAddressChosen(JkhAddressEntity(101, "5"), ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_HOUSE)
        // Opens the street choice before the town changes. Reattaching later checks that this
        // pending choice is not shown again.
        p.onChoiceEntityClicked(ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_STREET)
        p.onEntityAddressChosen(JkhAddressEntity(2, "Новокузнецк"), ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_TOWN)
        p.onConnectAddressClicked() // street and house were Kemerovo's: nothing is sent
        // The presenter never called wait, so no connect request was started.
        assertTrue(v.args("wait").isEmpty())
        // Back on the screen (a new view), the choice list does not open again.
        p.detachView(v.view)
        // A new recorder attached after detach, as the view gets when the screen is recreated.
        val again = calls<IConnectAddressView>()
        p.attachView(again.view)
        // showChoiceScreen was never called on the new view.
        assertTrue(again.args("showChoiceScreen").isEmpty())
    }

    @Test
    fun anAddressNoProviderServesIsReportedNotAvailable() {
        val v = calls<IConnectAddressView>()
        val p = ConnectAddressPresenter(repo, PublishSubject.create())
        p.attachView(v.view)
        p.onEntityAddressChosen(JkhAddressEntity(2, "Новокузнецк"), ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_TOWN)
        p.onEntityAddressChosen(JkhAddressEntity(21, "ул. Кирова"), ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_STREET)
        p.onEntityAddressChosen(JkhAddressEntity(211, "3"), ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_HOUSE)
        // Town 2, street 21, house 211 has no provider on the kit's server.
        p.onConnectAddressClicked()
        // The refusal comes through showAddressNotAvailable, not the confirmation screen.
        waitFor("answer") { v.args("showAddressNotAvailable").isNotEmpty() }
        assertTrue(v.args("showNeedConfirmAddressScreen").isEmpty())
    }

    @Test
    fun confirmingAnAddressTakesThePersonalAccountWithLimitedAttempts() {
        val address = connected()
        val v = calls<IConfirmAddressView>()
        val p = ConfirmAddressPresenter(repo)
        p.attachView(v.view)
        // initViewByAddress hands the view a ConfirmAddressMethod. The test reuses that same
        // object for both attempts.
        p.initViewByAddress(address)
        val method = v.last("setConfirmMethod") as ConfirmAddressMethod
        // A wrong account is refused. Either a toast or an error message counts as the refusal,
        // since the view may get one or the other.
        p.confirmAddress(method, "0000000")
        waitFor("refusal") { v.args("showToast").isNotEmpty() || v.args("showErrorMessage").isNotEmpty() }
        // After a refusal the button is enabled again, so another attempt can be made.
        assertEquals(true, v.last("enableConfirmButton"))
        p.confirmAddress(method, "4200123")
        waitFor("confirmation") { v.args("onSuccessConfirm").isNotEmpty() }
        // The server's single address is now marked confirmed.
        assertTrue(jkh.addresses.single().confirmed)
    }

    @Test
    fun profileListsDeletesAndHidesAddresses() {
        val kept = connected()
        // House 121 is sent with street 12, which gives a second address on the same profile.
        val gone = connected(121)
        val v = calls<IProfileJkhView>()
        val p = ProfileJkhPresenter(repo, calls<IProfileRepository>().view, PublishSubject.create(), PublishSubject.create())
        p.attachView(v.view)
        // updateCache = true makes the profile load here rather than come from what was read
        // before.
        p.loadJkhProfile(updateCache = true)
        waitFor("profile") { v.args("setAddresses").isNotEmpty() }
        // Both connected addresses are listed.
        assertEquals(2, (v.last("setAddresses") as List<*>).size)
        p.onDeleteAddressClicked(gone)
        // A second setAddresses call carries the list after the deletion.
        waitFor("delete") { v.args("setAddresses").size == 2 }
        assertEquals(listOf(kept.addressId), (v.last("setAddresses") as List<*>).map { (it as JkhAddress).addressId })
        // The server's list matches what the view shows.
        assertEquals(listOf(kept.addressId), jkh.addresses.map { it.id })

        val legacy = calls<IUnpaymentAccountsView>()
        val up = UnpaymentAccountsPresenter(repo, calls<IProfileInteracting>().view, calls<IOnboardingRepository>().view, PublishSubject.create())
        up.subjectJkhDebt = BehaviorSubject.create() // field-injected, as Dagger does
        up.attachView(legacy.view)
        // Hiding goes through UnpaymentAccountsPresenter, which reports back through updateView.
        up.toggleHiddenAddress(kept.addressId)
        waitFor("hidden") { legacy.args("updateView").isNotEmpty() }
        // The server's profile shows the remaining address as hidden.
        assertTrue(get<ProfileJkh> { repo.getJkhProfile(it, true) }.addresses.single().isHidden)
    }

    @Test
    fun metersAreListedSentAndRenamed() {
        val address = connected(confirm = true)
        val v = calls<ICountersView>()
        val p = CountersPresenter(PublishSubject.create(), repo)
        p.attachView(v.view)
        // The presenter loads addresses when the view attaches, and meters are loaded only after
        // that.
        waitFor("addresses") { v.args("setAddresses").isNotEmpty() }
        p.loadCounters(address, true)
        waitFor("meters") { v.args("setCounters").isNotEmpty() }
        @Suppress("UNCHECKED_CAST") val meters = v.last("setCounters") as List<JkhCounter>
        val water = meters.first { it.idMeter == 301 }
        // Meter 301 from the server reports 150.5 as its maxValue.
        assertEquals(150.5f, water.maxValue())
        water.newValue = 100f // lower than the last reading: the server refuses
        p.sendMeters(address, listOf(water))
        // The refusal arrives through onError.
        waitFor("refusal") { v.args("onError").isNotEmpty() }
        water.newValue = 131f
        p.sendMeters(address, listOf(water))
        waitFor("sent") { v.args("onSuccess").isNotEmpty() }
        // A successful send moves the new reading into oldValue, so the meter no longer counts as
        // changed.
        assertEquals(131f, water.oldValue)
        assertFalse(water.isChanged())
        water.newName = " "
        water.editNameMode = 1
        p.changeName(water) // a blank name leaves edit mode and keeps the old one
        // editNameMode drops back to 0 with no server call.
        assertEquals(0, water.editNameMode)
        water.newName = "Кухня"
        p.changeName(water)
        // The new name is applied to the object only after the server answers.
        waitFor("renamed") { water.name == "Кухня" }
        val reloaded = get<List<JkhCounter>> { repo.loadCounters(it, address, false) }.first { it.idMeter == 301 } // not the cached list
        // The reading survives a fresh load from the server, not only in the object already held.
        assertEquals(131f, reloaded.oldValue)
        assertEquals("Кухня", reloaded.name)
    }
}
