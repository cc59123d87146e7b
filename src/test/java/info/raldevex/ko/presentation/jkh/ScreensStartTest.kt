package info.raldevex.ko.presentation.jkh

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

/** The JKH and city screens started as the menu and the feed start them, on the app's own graph. */
@RunWith(RobolectricTestRunner::class)
class ScreensStartTest {
    @Before
    fun signIn() = AppStandIn.signIn()

    @Test
    fun jkhOpensAfterTheTermsAreAcceptedOnTheUsersAddress() {
        val jkh = AppStandIn.server.jkh
        jkh.handle("POST", "v4/jkh/address", null, """{"id_town":1,"id_street":11,"id_house":101,"flat":"12"}""", "")
        jkh.addresses.single().confirmed = true
        val screen = launch(RootJkhScreenActivity::class.java, Intent(App.context, RootJkhScreenActivity::class.java))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CheckBox>(R.id.cbCheckAgreement).isChecked = true
        dialog.findViewById<android.view.View>(R.id.btnOpenJkh).performClick()
        waitUntil("terms") { AppStandIn.server.jkh.termsAccepted }
        assertTrue(ProfileStorage().profile()!!.isAcceptedJkh)
        assertEquals(3, screen.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        waitUntil("payments tab") { screen.supportFragmentManager.fragments.any { it is UnPaymentAccountsFragment && it.view != null } }
        val payments = screen.supportFragmentManager.fragments.filterIsInstance<UnPaymentAccountsFragment>().single().requireView()
        waitUntil("debts") { payments.findViewById<RecyclerView>(R.id.rvList).adapter?.itemCount == 2 }
        assertEquals("ул. Весенняя, 5 кв. 12", payments.findViewById<TextView>(R.id.tvAddress).text.toString())
    }

    @Test
    fun cityListsShowTheirItems() {
        AppStandIn.server.jkh.run { // the works listed are those at the user's address
            if (addresses.isEmpty()) handle("POST", "v4/jkh/address", null, """{"id_town":1,"id_street":11,"id_house":101,"flat":"12"}""", "")
        }
        for ((screen, count) in listOf(EdsNumbersActivity::class.java to 3, WorkListActivity::class.java to 1,
            UrbanObjectsActivity::class.java to 2, WorkAllOkActivity::class.java to 2)) { // all-OK: its archive tab
            val a = launch(screen, Intent(App.context, screen))
            waitUntil(screen.simpleName) { listed(a.window.decorView) >= count }
        }
        val work = launch(WorkDetailActivity::class.java, Intent(App.context, WorkDetailActivity::class.java)
            .putExtra("WORK_KEY", Work(3) as android.os.Parcelable))
        waitUntil("work card") { listed(work.window.decorView) >= 1 }
    }
}
