/*
 * Robolectric tests for the payment sheet. One test checks which installed apps its list shows.
 * Two others check that recreating the host activity neither duplicates the sheet nor fires its
 * close callback early. Each test idles the main looper after showing, recreating or dismissing,
 * because fragment transactions run there.
 */
package soft.eac.fastpay

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FastPayDialogFragmentTest {

    /**
     * Registers a fake installed package with a label, an 8x8 icon and an activity with a
     * MAIN/LAUNCHER filter, so launcher queries find it.
     */
    private fun install(activity: AppCompatActivity, pkg: String, label: String) {
        val pm = shadowOf(activity.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        pm.setApplicationIcon(pkg, BitmapDrawable(activity.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        val component = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun listsInstalledBanksOfThePackageList() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        install(activity, "ru.sberbankmobile", "СберБанк")
        // Two apps are installed, but the list is expected to hold only the first, because the
        // second's package is not on the list the sheet uses.
        install(activity, "com.example.game", "Игра")
        FastPayDialogFragment.Builder().setLink("https://qr.nspk.ru/AS1000").create()
            .show(activity.supportFragmentManager, "pay")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("pay") as FastPayDialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvList)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun recreatedPayScreenShowsOneSheetThatClosesIt() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // show is expected to start FastPayActivity; nextStartedActivity captures that intent, so
        // the activity is built as the caller would start it.
        FastPayActivity.show(caller, "https://qr.nspk.ru/AS1000")
        val controller = Robolectric.buildActivity(FastPayActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        // After this recreation exactly one sheet should exist, not the restored one plus a new
        // one.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheets = controller.get().supportFragmentManager.fragments.filterIsInstance<FastPayDialogFragment>()
        assertEquals(1, sheets.size)
        // Dismissing that sheet is expected to finish the activity.
        sheets.single().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aSheetRestoredAfterRotationTellsItsCallerOnlyWhenItReallyCloses() {
        var closed = 0
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // closed counts close callbacks: the recreation must leave it at 0, and dismissing the
        // restored sheet must raise it to exactly 1.
        FastPayDialogFragment.Builder().setCloseListener { closed++ }.create()
            .show(controller.get().supportFragmentManager, "pay")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, closed)
        (controller.get().supportFragmentManager.findFragmentByTag("pay") as FastPayDialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)
    }
}
