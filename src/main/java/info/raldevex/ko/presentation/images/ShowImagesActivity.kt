/*
 * Hosts a ShowImagesFragment for a parcelable ShowImagesSelector. show() puts the selector into
 * the intent extras. An optional scroll listener goes into a static map under a random UUID key
 * that travels in the extras. On first creation onCreate takes the listener back out and gives
 * both to the fragment.
 */
package info.raldevex.ko.presentation.images

import android.content.Context
import android.content.Intent
import android.os.Bundle

import info.raldevex.ko.databinding.ActivityContainerBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity

import java.util.UUID

class ShowImagesActivity : ABaseActivity<ActivityContainerBinding>(ActivityContainerBinding::class.java) {

    companion object {
        private const val IMAGE_STATE = "IMAGE_STATE"
        private const val SCROLL_LISTENER_KEY = "SCROLL_LISTENER_KEY"
        private const val SELECTOR = "SELECTOR"

        // Listeners can't be put into an intent, so they are kept here under a key passed in the extras
        private val listeners: MutableMap<String, ShowImagesFragment.OnPageScrolledListener> = mutableMapOf()

        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context,
            selector: ShowImagesSelector,
            listener: ShowImagesFragment.OnPageScrolledListener? = null
        ) {
            val intent = Intent(context, ShowImagesActivity::class.java).putExtra(SELECTOR, selector)
            if (listener != null) {
                val key = UUID.randomUUID().toString()
                // The entry stays in the map until onCreate removes it. If the activity is never
                // created, it is never removed.
                listeners[key] = listener
                intent.putExtra(SCROLL_LISTENER_KEY, key)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment restored by the system is used. The listener was already
        // removed and cannot be passed again.
        if (savedInstanceState == null) {
            val listenerKey = intent.getStringExtra(SCROLL_LISTENER_KEY)
            val selector = intent.getParcelableExtra<ShowImagesSelector>(SELECTOR)
            // Removing the entry hands each listener over only once; a missing or blank key gives
            // the fragment a null listener.
            val listener = if (listenerKey.isNullOrBlank()) null else listeners.remove(listenerKey)
            val fragment = ShowImagesFragment.create(selector, listener)
            replace(fragment, false, IMAGE_STATE)
        }

        showToolbar(false)
    }

}
