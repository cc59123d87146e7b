/*
 * Starts the JKH screens and the city lists through the entry points the app uses, and checks them
 * against the backend held by AppStandIn, which every test here shares. signIn runs before each
 * test, leaves the user signed in and empties the backend's address list. A test then seeds a flat
 * through the backend's own address handler, opens a screen and polls with waitFor until its lists
 * fill. Results are read from the screen's views, or read back from the backend, as the meter test
 * does after sending a reading.
 */
package info.raldevex.ko.presentation.jkh

import info.raldevex.ko.SignedInApp.waitFor
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.presentation.jkh.hybrid.UnPaymentAccountsFragment
import androidx.viewpager2.widget.ViewPager2
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage
import info.raldevex.ko.presentation.eds_numbers.EdsNumbersActivity
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenActivity
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsActivity
import info.raldevex.ko.presentation.works.list.WorkListActivity
import info.raldevex.ko.presentation.works.all_ok.WorkAllOkActivity
import info.raldevex.ko.presentation.works.detail.WorkDetailActivity
import info.raldevex.ko.data.model.rest.work.Work
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.widget.EditText
import info.raldevex.ko.SignedInApp
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhWidgetCounter
import info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity
import info.raldevex.ko.presentation.jkh.counters.CountersFragment
import info.raldevex.ko.presentation.jkh.profile.ProfileJkhActivity

/** The JKH and city screens started as the menu and the feed start them, on the app's own graph. */
@RunWith(RobolectricTestRunner::class)
class ScreensStartTest {
    @Before
    fun signIn() {
        AppStandIn.signIn()
        AppStandIn.server.jkh.addresses.clear() // the stand-in outlives a test
    }

    /** Flat 12, connected and confirmed, with the JKH terms accepted; its address id. */
    private fun confirmedFlat(): Int {
        // Creates the address through the backend's POST handler, so it gets an id and joins
        // addresses like any connected flat.
        AppStandIn.server.jkh.handle("POST", "v4/jkh/address", null, """{"id_town":1,"id_street":11,"id_house":101,"flat":"12"}""", "")
        // Sets the same profile flag that the first test sees set once its terms dialog is
        // confirmed.
        ProfileStorage().run { update(profile()!!.apply { isAcceptedJkh = true }) }
        // single() holds only because signIn emptied the list. The flag is set on the backend's
        // record directly, and the returned id is what the screens' intents carry.
        return AppStandIn.server.jkh.addresses.single().apply { confirmed = true }.id
    }

    /**
     * Returns null while there is no fragment of type F, while there is more than one, or before
     * its view exists, so callers can poll it inside waitFor.
     */
    private inline fun <reified F : androidx.fragment.app.Fragment> list(screen: RootJkhScreenActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<F>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rvList)

    @Test
    fun jkhOpensAfterTheTermsAreAcceptedOnTheUsersAddress() {
        val jkh = AppStandIn.server.jkh
        // The flat is confirmed but the terms are not yet accepted, so the screen opens with the
        // terms dialog that the next lines tick and confirm.
        jkh.handle("POST", "v4/jkh/address", null, """{"id_town":1,"id_street":11,"id_house":101,"flat":"12"}""", "")
        jkh.addresses.single().confirmed = true
        val screen = launch(RootJkhScreenActivity::class.java, Intent(App.context, RootJkhScreenActivity::class.java))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CheckBox>(R.id.cbCheckAgreement).isChecked = true
        dialog.findViewById<android.view.View>(R.id.btnOpenJkh).performClick()
        // The backend records the acceptance first; only then is the stored profile checked for
        // it.
        waitFor("terms") { AppStandIn.server.jkh.termsAccepted }
        assertTrue(ProfileStorage().profile()!!.isAcceptedJkh)
        assertEquals(3, screen.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        waitFor("payments tab") { screen.supportFragmentManager.fragments.any { it is UnPaymentAccountsFragment && it.view != null } }
        val payments = screen.supportFragmentManager.fragments.filterIsInstance<UnPaymentAccountsFragment>().single().requireView()
        // The seeded flat has two debts; the address line below is built from its street, house
        // and flat 12.
        waitFor("debts") { payments.findViewById<RecyclerView>(R.id.rvList).adapter?.itemCount == 2 }
        assertEquals("ул. Весенняя, 5 кв. 12", payments.findViewById<TextView>(R.id.tvAddress).text.toString())
    }

    @Test
    fun addAddressButtonOpensTheConnectScreenThatAnswers() {
        ProfileStorage().run { update(profile()!!.apply { isAcceptedJkh = true }) }
        val profile = SignedInApp.open(ProfileJkhActivity::class.java) { ProfileJkhActivity.show(it) }
        profile.findViewById<View>(R.id.btnConnectAddress).performClick()
        val connect = SignedInApp.next(profile, ConnectAddressActivity::class.java)
        connect.findViewById<View>(R.id.etStreet).performClick() // street before town
        // No town has been chosen yet, so tapping the street field only raises a toast asking for
        // one.
        assertEquals("Выберите населенный пункт", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offerRowOpensTheOffer() {
        ProfileStorage().run { update(profile()!!.apply { isAcceptedJkh = true }) }
        val profile = SignedInApp.open(ProfileJkhActivity::class.java) { ProfileJkhActivity.show(it) }
        profile.findViewById<View>(R.id.rlPublicOffer).performClick()
        assertEquals("Оферта", SignedInApp.next(profile, OfferActivity::class.java).supportActionBar!!.title)
    }

    @Test
    fun metersLinkListsTheMetersAndSendsAReading() {
        val id = confirmedFlat()
        // Enters on the meters tab with a counter built from the flat's id.
        val screen = SignedInApp.open(RootJkhScreenActivity::class.java) { RootJkhScreenActivity.showCounters(it, JkhWidgetCounter.create(id)) }
        waitFor("meters") { list<CountersFragment>(screen)?.findViewHolderForAdapterPosition(0) != null }
        val meters = list<CountersFragment>(screen)!!
        // The reading is typed with a decimal comma, yet the backend is later expected to hold
        // 133.7 with a dot, so the comma must be read as a decimal separator.
        meters.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.etNewValue).setText("133,7")
        meters.scrollToPosition(2) // the send row
        waitFor("send row") { meters.findViewHolderForAdapterPosition(2) != null }
        SignedInApp.tap(meters.findViewHolderForAdapterPosition(2)!!.itemView)
        // Reads the meters back through the backend's GET handler until the sent value is there.
        waitFor("sent") { AppStandIn.server.jkh.handle("GET", "v4/jkh/meters/$id", null, "", "")!!.body.contains("\"value\":133.7") }
        meters.scrollToPosition(0)
        waitFor("shown") { "133.7 м³" in SignedInApp.texts(screen) }
    }

    @Test
    fun moneyInUkLinkShowsTheFlatsDebts() {
        val id = confirmedFlat()
        val screen = SignedInApp.open(RootJkhScreenActivity::class.java) { RootJkhScreenActivity.showPaymentScreen(it, JkhAddress.create(id)) }
        // The list must be both shown and hold the flat's two debts before the wait ends.
        waitFor("debts") { list<UnPaymentAccountsFragment>(screen)?.let { it.isShown && it.adapter?.itemCount == 2 } == true }
    }

    @Test
    fun cityListsShowTheirItems() {
        AppStandIn.server.jkh.run { // the works listed are those at the user's address
            if (addresses.isEmpty()) handle("POST", "v4/jkh/address", null, """{"id_town":1,"id_street":11,"id_house":101,"flat":"12"}""", "")
        }
        // Each screen is paired with the least number of items its list must reach.
        for ((screen, count) in listOf(EdsNumbersActivity::class.java to 3, WorkListActivity::class.java to 1,
            UrbanObjectsActivity::class.java to 2, WorkAllOkActivity::class.java to 2)) { // all-OK: its archive tab
            val a = launch(screen, Intent(App.context, screen))
            // listed walks the window's views depth first and counts the first RecyclerView found
            // with items, so the wait ends once any such list holds at least count.
            waitFor(screen.simpleName) { listed(a.window.decorView) >= count }
        }
        // The detail screen receives Work(3) as a Parcelable extra under WORK_KEY and must list at
        // least one item.
        val work = launch(WorkDetailActivity::class.java, Intent(App.context, WorkDetailActivity::class.java)
            .putExtra("WORK_KEY", Work(3) as android.os.Parcelable))
        waitFor("work card") { listed(work.window.decorView) >= 1 }
    }
}
