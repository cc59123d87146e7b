/*
 * Robolectric tests of shared widgets: the five-star rating, the radio-style toggle group, the
 * evaluation dialog's buttons, an image popup across recreation, and ABaseRvAdapter given a
 * read-only list. Each test builds a bare host activity or uses the application context, and finds
 * inner views with Utils.getAllChildren. The assertions rely on the order in which those views sit
 * in the view tree.
 */
package info.raldevex.ko.presentation.common

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import info.raldevex.ko.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import soft.eac.customviews.ViewSwitcherView

@RunWith(RobolectricTestRunner::class)
class CommonViewsTest {

    @Test
    fun starsLightUpToTheEvaluationAndATapSetsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val stars = EvaluationStartView(activity)
        activity.setContentView(stars)
        // Each star switcher's showViewIndex in order: 1 for a lit star, 0 for an unlit one.
        fun lit() = Utils.getAllChildren(stars, ViewSwitcherView::class.java).map { it.showViewIndex }

        stars.evaluation = 3
        // An evaluation of 3 lights the first three of the five stars.
        assertEquals(listOf(1, 1, 1, 0, 0), lit())
        (Utils.getAllChildren(stars, ViewSwitcherView::class.java)[4].parent as FrameLayout).performClick()
        assertEquals(5, stars.evaluation)
        assertEquals(listOf(1, 1, 1, 1, 1), lit())
    }

    @Test
    fun toggleGroupSelectsOneButtonAndFollowsInsertions() {
        val calls = mutableListOf<String>()
        val group = CustomToggleButtonGroup(RuntimeEnvironment.getApplication())
        group.setButtons(listOf("a", "b", "c").map { t -> CustomToggleButtonGroup.Button(t, { calls += it.title }) })
        fun radios() = Utils.getAllChildren(group, AppCompatRadioButton::class.java)
        // The first button starts out selected.
        assertEquals(listOf(true, false, false), radios().map { it.isChecked })

        // Two taps on the same button give only one callback, which receives that button's title.
        radios()[2].performClick()
        radios()[2].performClick()
        assertEquals(listOf("c"), calls)
        assertEquals(listOf(false, false, true), radios().map { it.isChecked })

        // Inserting at index 0 shifts the selected button from index 2 to 3.
        group.addButton(CustomToggleButtonGroup.Button("z", { calls += it.title }), 0)
        assertEquals(3, group.selectedIndex)
        // With enableUnchecked on, a tap on the selected button unchecks it, still calls its
        // callback and leaves selectedIndex at -1.
        group.enableUnchecked = true
        radios()[3].performClick()
        assertEquals(listOf("c", "c"), calls)
        assertEquals(-1, group.selectedIndex)
    }

    @Test
    fun aButtonThatCancelsClosesTheEvaluationDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // addGrayButton returns the dialog itself; the button's action cancels the dialog it is
        // handed.
        val dialog = EvaluationDialogFragment().addGrayButton("ПОЗЖЕ", { d, _ -> d.cancel() })
        dialog.show(activity.supportFragmentManager, "EVALUATION")
        shadowOf(Looper.getMainLooper()).idle()
        (Utils.getAllChildren(dialog.requireView(), TextView::class.java).first { it.text == "ПОЗЖЕ" }.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A cancelled dialog is removed from the fragment manager under its tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag("EVALUATION"))
    }

    @Test
    fun anImagePopupOutlivesTheRecreationOfItsScreen() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ImagePopup("https://city.example/referral.png").show(screen.get().supportFragmentManager, "POPUP")
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment manager must rebuild the popup under the same tag, so ImagePopup has to be
        // restorable after its screen is recreated.
        screen.recreate() // a rotation
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("POPUP") is ImagePopup)
    }

    @Test
    fun anAdapterGivenAReadOnlyListTakesNewItems() {
        val adapter = object : ABaseRvAdapter<String, RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // listOf gives a read-only list; the test passes only if add2End and remove work without
        // changing that list in place.
        adapter.setData(listOf("Москва", "Казань"))
        adapter.add2End("Тула")
        adapter.remove("Москва")
        assertEquals(listOf("Казань", "Тула"), adapter.getData())
    }
}
