/*
 * Shown while an emergency lasts. On creation it registers with Emergency, shows the remote text
 * if any, and plays a first GIF once; after that ends, a tap on the image plays the next one. Back
 * is held off while the emergency persists, and the activity finishes when Emergency.stop calls
 * stop or back is pressed twice quickly.
 */
package info.raldevex.ko.services.emergency

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import eac.common.Tools

import info.raldevex.ko.R
import info.raldevex.ko.app.App

import kotlin.concurrent.thread

class EmergencyActivity : AppCompatActivity(R.layout.activity_emergency) {

    class Animator(
        val context: Context,
        val imageView: ImageView,
        val resourceIds: List<Int>
    ) {
        /**
         * Chains through the list: when one GIF ends the next index starts, stopping past the end.
         */
        fun start(index: Int = 0) {
            if (index < 0 || index >= resourceIds.size) {
                return
            }
            startResource(resourceIds[index]) {
                start(index + 1)
            }
        }

        /**
         * Plays only the GIF at index and calls onStop when it ends; out of range it returns
         * without calling onStop.
         */
        fun start(index: Int = 0, onStop: () -> Unit) {
            if (index < 0 || index >= resourceIds.size) {
                return
            }
            startResource(resourceIds[index], onStop = onStop)
        }

        private fun startResource(resourceId: Int, onStop: () -> Unit) {
            Glide.with(context).asGif().load(resourceId).into(
                object : CustomTarget<GifDrawable>() {
                    override fun onResourceReady(
                        gifDrawable: GifDrawable,
                        transition: Transition<in GifDrawable>?
                    ) {
                        imageView.setImageDrawable(gifDrawable)
                        gifDrawable.setLoopCount(1)
                        gifDrawable.start()
                        // The end is found by polling isRunning every 100 ms on a new thread, so
                        // onStop runs on that thread, not the caller's.
                        thread {
                            while (gifDrawable.isRunning) {
                                Tools.sleep(100L)
                            }
                            onStop()
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        placeholder?.let {
                            imageView.setImageDrawable(placeholder)
                        }
                    }
                })

        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, EmergencyActivity::class.java)
            // A non-activity context such as the application context cannot start an activity
            // without FLAG_ACTIVITY_NEW_TASK, so after any failure the launch is retried with that
            // flag.
            try {
                context.startActivity(intent)
            } catch (e: Throwable) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering keeps Emergency's next check from launching a second screen and lets its
        // stop finish this one.
        Emergency.activity = this
        val text_emergency = Emergency.textEmergency
        if (!text_emergency.isBlank()) {
            findViewById<TextView>(R.id.tvMessage).text = text_emergency
        }
        val imageView = findViewById<ImageView>(R.id.ivImage)
        val resourceIds = listOf(R.raw.fail_1, R.raw.fail_2)
        val animator = Animator(this, imageView, resourceIds)
        var index = 0
        var animFinish = false
        // Example: fail_1 plays at index 0; a tap after it ends sets index to 1 and plays fail_2,
        // after which the tap listener is removed.
        animator.start(index) {
            animFinish = true
        }
        findViewById<View>(R.id.ivImage).setOnClickListener { view ->
            if (!animFinish) {
                return@setOnClickListener
            }
            index += 1
            animator.start(index) {
                view.setOnClickListener(null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the registration so a later check can open the screen again.
        Emergency.activity = null
    }

    fun stop(){
        finish()
    }

    /**
     * Time of the last swallowed back press, starting at creation.
     */
    private var ts = System.currentTimeMillis()
    override fun onBackPressed() {
        val timeNow = App.now()

        // With the emergency still on, a press more than 2000 ms after ts is swallowed and resets
        // ts; a press within that window finishes. Example: ts 0, a press at 3000 is swallowed,
        // then one at 4000 finishes.
        if (Emergency.hasEmergency()) {
            Toast.makeText(this, "К сожалению, проблема пока остается. Работаем...", Toast.LENGTH_SHORT).show()

            if (timeNow - ts > 2000) {
                ts = timeNow
                return
            }
        }
        stop()
    }
}
