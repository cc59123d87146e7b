/*
 * Exercises image picking, cropping, attaching and full-screen viewing under Robolectric with
 * native graphics, so bitmaps are really drawn, encoded and decoded. ImageHost is the activity
 * every test runs in, and it records what the image components report back through IImageRouter.
 * Before each test, App's static context is set to the Robolectric application and a fresh
 * ImageHost is built. Files come from a temporary folder rule, so each test starts with an empty
 * folder. Results arrive asynchronously, so tests poll with waitFor rather than asserting right
 * after a call.
 */
package info.raldevex.ko.presentation.images

import info.raldevex.ko.SignedInApp.waitFor
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import com.theartofdev.edmodo.cropper.CropImageView
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.databinding.ActivityContainerBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.imageComponent.ImageComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import soft.eac.appmvptemplate.common.RAMStorage
import java.io.File

/** A screen that picks images the way ProfileActivity and the draft screens do. */
class ImageHost : ABaseActivity<ActivityContainerBinding>(ActivityContainerBinding::class.java), IImageRouter {
    /**
     * Each URI passed to deleteImage, in call order. The attach test reads it after tapping a
     * slot's delete button.
     */
    val deleted = mutableListOf<Uri>()
    /**
     * The last selector given to showImages. It stays null until a filled slot is tapped.
     */
    var shown: ShowImagesSelector? = null
    /**
     * Errors are dropped here, so a test sees a failure only as a result that never arrives.
     */
    override fun showError(error: String) {}
    override fun showImages(selector: ShowImagesSelector) { shown = selector }
    override fun deleteImage(uri: Uri) { deleted += uri }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagesTest {
    /**
     * The rule makes a new temporary folder for each test and deletes it afterwards.
     */
    @get:Rule val dir = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: ImageHost

    @Before
    fun start() {
        // Sets App's static context field by reflection to the Robolectric application, before the
        // activity is built, so code that reads App.context in these tests gets a live context.
        App::class.java.getDeclaredField("context").apply { isAccessible = true }.set(null, app)
        // setup() takes the activity through create, start and resume, so fragments can be added
        // to it right away.
        host = Robolectric.buildActivity(ImageHost::class.java).setup().get()
    }

    /** The gallery hands back the picture; the app copies it and opens the crop screen. */
    private fun pickFromGallery(picture: Bitmap, call: (Uri?) -> Unit) {
        // Granting the read permission first lets openGallery go straight to the picker. The path
        // where access is denied has its own test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // PNG at quality 100 is lossless, so the colours checked after cropping are not shifted by
        // compression.
        val source = dir.newFile("picked.png").apply { outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // draft_5 is the folder that the first test expects the saved crop to end up in.
        ImageComponent.openGallery(host, "draft_5", call)
        // The picker may be launched asynchronously, so the test polls until the request is
        // recorded and then takes it.
        waitFor { shadowOf(host).peekNextStartedActivityForResult() != null }
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        // Feeds the picker's answer back as RESULT_OK with a file URI. That answer starts the copy
        // and opens the crop screen.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(source)))
        // The crop fragment appears only after the copy is done, and tests then find it by its
        // type.
        waitFor { host.supportFragmentManager.fragments.any { it is CropImageFragment } }
    }

    @Test
    fun galleryPictureIsCroppedToTheChosenRectangleAndSavedForTheCaller() {
        // Left half red, right half blue.
        val picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply {
            // clipRect limits the second fill to x from 200 to 400, so the left half stays red.
            Canvas(this).apply { drawColor(Color.RED); clipRect(200, 0, 400, 300); drawColor(Color.BLUE) }
        }
        // The callback stores the saved URI here, and the test waits for it to become non-null.
        var result: Uri? = null
        pickFromGallery(picture) { result = it }
        val fragment = host.supportFragmentManager.fragments.filterIsInstance<CropImageFragment>().single()
        val cropView = fragment.requireView().findViewById<CropImageView>(R.id.cropImageView)

        // The rectangle from 150 to 350 in x crosses the colour border at 200. In the 200×200
        // result, x 0..49 comes from red and x 50..199 from blue. So result pixel 20 maps to
        // source x 170 (red), and pixel 180 maps to source x 330 (blue).
        cropView.setCropRect(Rect(150, 50, 350, 250))
        // Choosing the crop menu item saves the cropped bitmap and passes its URI to the callback.
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.crop_image))
        waitFor { result != null }

        val saved = BitmapFactory.decodeFile(result!!.path)
        // The saved size equals the crop rectangle's size, so nothing is scaled on save.
        assertEquals(200, saved.width)
        assertEquals(200, saved.height)
        // Thresholds rather than exact values allow for blending after decode.
        assertTrue(Color.red(saved.getPixel(20, 100)) > 200 && Color.blue(saved.getPixel(20, 100)) < 60)
        assertTrue(Color.blue(saved.getPixel(180, 100)) > 200 && Color.red(saved.getPixel(180, 100)) < 60)
        // The crop is kept in the draft's folder, where the copied picture was.
        assertTrue(File(result!!.path!!).parentFile!!.path.endsWith("draft_5"))
    }

    @Test
    fun aCropOpenedWithoutACallerIsSavedInPlace() {
        // MainActivity opens the cropper this way, with no callback.
        val source = dir.newFile("photo.jpg").apply {
            outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Created without a callback, so the test checks the source file itself for the result.
        val fragment = CropImageFragment.create(Uri.parse(source.path))
        host.replace(fragment, true)
        // The fragment's view exists only after the fragment transaction has run.
        waitFor { fragment.view != null }
        fragment.requireView().findViewById<CropImageView>(R.id.cropImageView).setCropRect(Rect(0, 0, 200, 200))
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.crop_image))
        // The source file is overwritten, so its decoded width drops from 400 to the crop's 200.
        waitFor("saved") { BitmapFactory.decodeFile(source.path)?.width == 200 }
        waitFor(seconds = 1) { false } // what the save posts back to the screen runs
    }

    @Test
    fun attachedImagesKeepTheChosenOnesUpToTheSlotsAndFreeTheRemovedOnes() {
        // Four 40×40 images, one more than the view's three slots.
        val files = (1..4).map { i ->
            dir.newFile("a$i.png").apply { outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        }
        val view = AttachImageView(host)
        // The first three children of attachedImages are the slots. The casts fail if those
        // children are not AttachedImageItem.
        val slots = (0 until 3).map { (view.findViewById<android.view.ViewGroup>(R.id.attachedImages) as android.view.ViewGroup).getChildAt(it) as AttachedImageItem }
        files.forEach { view.addImage(Uri.parse(it.path)) }
        // Adding the first file again while every slot is full must not change the list either.
        view.addImage(Uri.parse(files[0].path))
        // Slots fill asynchronously, so the test waits until each one shows its image.
        waitFor { slots.all { it.image.visibility == android.view.View.VISIBLE } }
        // Only the first three paths are kept, in order. The rejected fourth one produces the
        // limit toast checked next.
        assertEquals(files.take(3).map { it.path }, view.attachedImages)
        assertEquals("Не более 3 изображений", ShadowToast.getTextOfLatestToast())

        // A tap on a filled slot opens the viewer on that image.
        slots[1].rlRoot.performClick()
        // clickedIndex is the tapped slot's position. imageUrls carries every attached path so the
        // viewer can page through all of them.
        assertEquals(1, host.shown!!.clickedIndex)
        assertEquals(files.take(3).map { it.path }, host.shown!!.imageUrls.toList())

        // Removing tells the screen and deletes the file; the freed slot takes the next image.
        slots[0].btnDelete.performClick()
        // Delete both reports the URI through deleteImage and removes the file from disk.
        assertEquals(listOf(Uri.parse(files[0].path)), host.deleted)
        assertTrue(!files[0].exists())
        view.addImage(Uri.parse(files[3].path))
        // The new image takes the freed first slot, so the list order follows slot order, not the
        // order images were added.
        assertEquals(listOf(files[3], files[1], files[2]).map { it.path }, view.attachedImages)
    }

    @Test
    fun fullScreenGalleryOpensOnTheTappedImageAndCountsPagesTurned() {
        // Collects each page index that ShowImagesActivity reports through its callback.
        val turned = mutableListOf<Int>()
        ShowImagesActivity.show(host, ShowImagesSelector(listOf("a.jpg", "b.jpg", "c.jpg"))) { turned += it }
        // Builds the gallery from the intent the host just started, so it gets the selector passed
        // to show.
        val gallery = Robolectric.buildActivity(ShowImagesActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val pager = gallery.get().findViewById<ViewPagerFixed>(R.id.vpImages)
        // The selector was built from the list alone, and the pager opens at index 0.
        assertEquals(0, pager.currentItem)
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        pager.currentItem = 1
        // Each page change is reported once and in order. The opening page 0 is not reported.
        assertEquals(listOf(1, 2), turned)
        gallery.pause()
        // Pausing stores the current page in RAMStorage under CURRENT_ATTACHMENT_POS, so the last
        // page shown, 1, is kept after the screen goes away.
        assertEquals(1, RAMStorage.get("CURRENT_ATTACHMENT_POS"))
    }

    @Test
    fun deniedGalleryAccessOffersTheAppSettings() {
        var called = false
        // No permission has been granted, so openGallery must ask for it first.
        ImageComponent.openGallery(host) { called = true }
        val request = shadowOf(host).lastRequestedPermission
        // Answers the recorded request with a denial through the activity's normal permission
        // callback.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The dialog is recognised by a word in its message.
        assertTrue(shadowOf(dialog).message.contains("хранилищу"))
        // Clears earlier starts so that the next started activity is the one opened by the
        // dialog's button.
        shadowOf(host).clearNextStartedActivities()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the click posts to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(host).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings screen opens for this app's own package.
        assertEquals("package:" + app.packageName, settings.dataString)
        // The caller's callback never runs when access is refused.
        assertTrue(!called)
    }
}
