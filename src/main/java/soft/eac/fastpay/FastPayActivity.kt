/*
 * Hosts a FastPayDialogFragment for a payment link and finishes when the dialog's close listener
 * fires. A lambda cannot be put into Intent extras, so show stores the optional needUpdate
 * callback in a companion map under a random UUID key and passes only the key. onCreate looks the
 * callback up by that key, and onDestroy removes it once the activity is really finishing.
 */
package soft.eac.fastpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.util.UUID
import kotlin.jvm.JvmStatic

class FastPayActivity : AppCompatActivity() {
    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_HIDE_ICON = "ARG_HIDE_ICON"
        private const val ARG_LINK = "ARG_LINK"
        private const val ARG_NEED_UPDATE = "ARG_NEED_UPDATE"
        /**
         * Process-wide. After process death the map is empty, so the lookup returns null and the
         * dialog gets no listener.
         */
        private val needUpdateListeners = mutableMapOf<String, (Boolean) -> Unit>()

        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context,
            link: String,
            title: String? = null,
            needUpdate: ((Boolean) -> Unit)? = null
        ) {
            val intent = Intent(context, FastPayActivity::class.java)
                .putExtra(ARG_LINK, link)
            title?.let {
                intent.putExtra(ARG_TITLE, it)
            }
            needUpdate?.let {
                val key = UUID.randomUUID().toString()
                needUpdateListeners[key] = it
                intent.putExtra(ARG_NEED_UPDATE, key)
            }
            context.startActivity(intent)
        }

        var isShowAllAvailable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = getArgTitle()
        val link = getArgLink()

        // On recreation the fragment manager has already restored the old dialog. It is removed
        // synchronously with commitNow before a new one is shown, so only one dialog remains.
        if (savedInstanceState != null) {
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filterIsInstance<FastPayDialogFragment>().forEach { transaction.remove(it) }
            transaction.commitNow()
        }

        FastPayDialogFragment.Builder().apply {
            title?.let { this.setTitle(it) }
            getNeedUpdateListener()?.let { this.setNeedUpdateListener(it) }
        }.setLink(link)
            .setHideIcon(getArgHideIcon())
            .setCloseListener {
                finish()
            }
            .create().show(supportFragmentManager, UUID.randomUUID().toString())
    }

    override fun onDestroy() {
        // Skipped on configuration changes, so the recreated activity can still find its listener
        // by key.
        if (isFinishing) {
            intent?.getStringExtra(ARG_NEED_UPDATE)?.let { needUpdateListeners.remove(it) }
        }
        super.onDestroy()
    }

    private fun getArgTitle(): String? {
        return intent?.getStringExtra(ARG_TITLE)
    }

    private fun getArgHideIcon(): Boolean {
        return intent?.getBooleanExtra(ARG_HIDE_ICON, false) ?: false
    }

    /**
     * The link is mandatory; without it onCreate throws IllegalArgumentException.
     */
    private fun getArgLink(): String {
        return intent?.getStringExtra(ARG_LINK) ?: throw IllegalArgumentException("Payment link undefined")
    }

    private fun getNeedUpdateListener(): ((Boolean) -> Unit)? {
        val key = intent?.getStringExtra(ARG_NEED_UPDATE)
        return if (key != null) {
            needUpdateListeners[key]
        } else {
            null
        }
    }
}
