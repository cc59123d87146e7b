package info.raldevex.ko.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import info.raldevex.ko.R
import info.raldevex.ko.databinding.FragmentRegAuthBinding
import info.raldevex.ko.presentation.auth.RegAuthFragment
import info.raldevex.ko.presentation.main.launch.NewLaunchActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program: `mvn -q test -Dtest=StartExample`. The host's part only (Host): the stand-in backend, the
 * launcher activity under Robolectric with visible windows, the looper, a phone and the code the stand-in sent;
 * everything else is the app's own code. Prints each screen's texts and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartExample {

    private fun show(screen: Activity) = println("== ${screen.javaClass.simpleName}: ${Host.texts(screen)}")

    @Test
    fun start() {
        Host.fresh()
        println("Stand-in backend: ${Host.server.url}")
        val launch = Host.launch(NewLaunchActivity::class.java)
        Host.await("счётчики заставки", 10) { Host.texts(launch).any { (it.toIntOrNull() ?: 0) > 0 } }
        runCatching { Host.await("счёт до конца", 1) { false } }
        show(launch)

        val auth = Host.next("экран входа") as FragmentActivity
        val ui = FragmentRegAuthBinding.bind(auth.supportFragmentManager.fragments.first { it is RegAuthFragment }.requireView())
        Host.await("ввод телефона") { ui.btnAuth.title == auth.getString(R.string.auth_button_enter_text) }
        show(auth)
        Host.askCode(ui, "9000000001")
        show(auth)
        Host.await("код по SMS") { ui.btnAuth.title == auth.getString(R.string.button_text_confirm) }
        val code = Host.server.smsOutbox.getValue("79000000001")
        println("SMS to +79000000001: $code")
        ui.authView.tivCode.input.setText(code)
        show(auth)
        Host.tap(ui.btnAuth)

        val main = Host.next("главный экран")
        runCatching { Host.await("лента", 5) { false } } // lets the tabs load
        show(main)
        val view = main.window.decorView
        val png = File("target/main-screen.png")
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            .compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        println("Main screen: ${png.absolutePath}")
    }
}
