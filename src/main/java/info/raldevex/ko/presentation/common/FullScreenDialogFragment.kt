/*
 * Base class for dialogs that fill the screen width and show HTML content with an optional button,
 * a close delay and a JavaScript API. buildArgs keeps the lambdas and the API object in
 * process-wide maps under random UUID keys and puts only those keys into the arguments Bundle.
 * Each instance looks the objects up again by key when the button is used or the dialog is
 * destroyed. targetClick runs the target action and marks it, so onDestroy runs the closing action
 * only when the dialog closes some other way.
 */
package info.raldevex.ko.presentation.common

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

import info.raldevex.ko.domain.JavaScriptApi

import java.util.UUID

abstract class FullScreenDialogFragment(layoutId: Int) : ABaseDialogFragment<ViewBinding>(layoutId) {

    companion object {
        /**
         * Shared by all instances. Entries are added in buildArgs and found again by key, so an
         * action is still reachable after the fragment is recreated within the same process.
         */
        private val actions: MutableMap<String, () -> Unit> = mutableMapOf()
        private val jsApis: MutableMap<String, JavaScriptApi> = mutableMapOf()

        private const val ARG_TARGET = "ARG_TARGET"
        private const val ARG_CLOSING = "ARG_CLOSING"
        private const val ARG_CONTENT_BUTTON_TEXT = "ARG_CONTENT_BUTTON_TEXT"
        private const val ARG_CONTENT_HTML = "ARG_CONTENT_HTML"
        private const val ARG_CLOSE_DELAY = "ARG_CLOSE_DELAY"
        private const val ARG_JAVASCRIPT_API = "ARG_JAVASCRIPT_INTERFACE"

        private const val MAX_PARCEL_SIZE = 650000

        internal fun buildArgs(
            targetAction: () -> Unit = {},
            closingAction: () -> Unit = {},
            textButton: String? = null,
            html: String,
            closeDelay: Int = 0,
            javaScriptApi: JavaScriptApi? = null
        ) = Bundle().apply {
            // Each call registers two fresh random keys, so each dialog gets its own entries even
            // when the same lambda is passed.
            UUID.randomUUID().toString().also {
                actions[it] = targetAction
                putString(ARG_TARGET, it)
            }
            UUID.randomUUID().toString().also {
                actions[it] = closingAction
                putString(ARG_CLOSING, it)
            }
            // A null or empty text leaves the key out, so buttonText() returns null in both cases.
            if (!textButton.isNullOrEmpty())
                putString(ARG_CONTENT_BUTTON_TEXT, textButton)
            putString(ARG_CONTENT_HTML, html)
            putInt(ARG_CLOSE_DELAY, closeDelay)
            if (javaScriptApi != null) {
                UUID.randomUUID().toString().also {
                    putString(ARG_JAVASCRIPT_API, it)
                    jsApis[it] = javaScriptApi
                }
            }
        }
    }

    protected var dialogHeight: Int? = null
    private var isCallTargetAction = false

    override fun onStart() {
        super.onStart()
        // A height taller than the screen is replaced by 80% of the screen height; on a 2000 px
        // screen, a request of 2400 becomes 1600. A null height means full height.
        dialogHeight?.takeIf { it > Resources.getSystem().displayMetrics.heightPixels }?.let {
            dialogHeight = (Resources.getSystem().displayMetrics.heightPixels.toDouble() * 0.8).toInt()
        }
        dialog?.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight ?: ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onPause() {
        // If the marshalled size of the arguments exceeds MAX_PARCEL_SIZE bytes, they are cleared
        // and the dialog is dismissed. With the keys gone, onDestroy then finds no closing action
        // to run.
        arguments?.takeIf { getBundleSizeInBytes(it) > MAX_PARCEL_SIZE }?.apply {
            clear()
            dismiss()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // The closing action is skipped after targetClick, and while the activity is being
        // recreated for a configuration change.
        if (!isCallTargetAction && activity?.isChangingConfigurations != true)
            arguments?.getString(ARG_CLOSING)?.let { actions[it]?.invoke() }
        super.onDestroy()
    }

    internal open fun targetClick() {
        // The flag is set before dismiss, so the destroy that follows does not also run the
        // closing action.
        isCallTargetAction = true
        arguments?.getString(ARG_TARGET)?.let { actions[it]?.invoke() }
        dismiss()
    }

    internal fun buttonText(): String? = arguments?.getString(ARG_CONTENT_BUTTON_TEXT)

    internal fun htmlContent(): String? = arguments?.getString(ARG_CONTENT_HTML)

    /**
     * Falls back to 0 both when there are no arguments and when the key is missing.
     */
    internal fun closeDelay(): Int = arguments?.getInt(ARG_CLOSE_DELAY) ?: 0

    internal fun getJsAPI(): JavaScriptApi? = arguments?.getString(ARG_JAVASCRIPT_API)?.let {
        jsApis[it]
    }

    /**
     * Measures a bundle by writing it into a Parcel taken from the pool and counting the
     * marshalled bytes; the parcel is recycled before the size is read.
     */
    fun getBundleSizeInBytes(bundle: Bundle): Int =
        Parcel.obtain().run {
            writeValue(bundle)
            marshall().also { recycle() }
        }.size
}
