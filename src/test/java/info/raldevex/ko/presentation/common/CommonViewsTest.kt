package info.raldevex.ko.presentation.common

import android.app.Activity
import android.widget.FrameLayout
import info.raldevex.ko.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import soft.eac.customviews.ViewSwitcherView

@RunWith(RobolectricTestRunner::class)
class CommonViewsTest {

    @Test
    fun starsLightUpToTheEvaluationAndATapSetsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val stars = EvaluationStartView(activity)
        activity.setContentView(stars)
        fun lit() = Utils.getAllChildren(stars, ViewSwitcherView::class.java).map { it.showViewIndex }

        stars.evaluation = 3
        assertEquals(listOf(1, 1, 1, 0, 0), lit())
        (Utils.getAllChildren(stars, ViewSwitcherView::class.java)[4].parent as FrameLayout).performClick()
        assertEquals(5, stars.evaluation)
        assertEquals(listOf(1, 1, 1, 1, 1), lit())
    }
}
