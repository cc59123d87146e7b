/*
 * Shows a small speech-bubble dialog with help text, placed near a given screen position, that
 * runs a closing action when the user cancels it. The static show builds the fragment and puts the
 * text, position, dim flag and optional timeout into its arguments. It keeps the closing lambda in
 * a shared map under a random key, and that key also goes into the arguments. onViewCreated sets
 * the text, background and timer, and onStart sizes and places the window. onCancel looks the
 * action up by its key, and onDestroy removes it from the map.
 */
package info.raldevex.ko.presentation.main.proposals.edit

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.ABaseDialogFragment
import java.util.UUID

class HelpBubblePopUp @JvmOverloads constructor(
        layoutId: Int = R.layout.edit_help_bubble_popup
) : ABaseDialogFragment<ViewBinding>(layoutId), DialogInterface {

    companion object {
        private const val ARG_HELP_BUBBLE_TEXT = "ARG_HELP_BUBBLE_TEXT"
        private const val ARG_HELP_BUBBLE_MARGIN_TOP = "ARG_HELP_BUBBLE_MARGIN_TOP"
        private const val ARG_HELP_BUBBLE_ABSOLUTE_X = "ARG_HELP_BUBBLE_ABSOLUTE_X"
        private const val ARG_CLOSE_TIMEOUT = "ARG_CLOSE_TIMEOUT"
        private const val ARG_CLOSE_ACTION = "ARG_CLOSE_ACTION"
        private const val ARG_DISABLE_AMOUNT = "ARG_DISABLE_AMOUNT"

        /**
         * This map is shared by every bubble in the process. The lambda stays in memory here and
         * only its key string travels in the arguments. If the key is not found, onCancel runs
         * nothing.
         */
        private val actions = mutableMapOf<String, () -> Boolean>()

        @JvmStatic
        fun show(
                manager: FragmentManager,
                text: String,
                marginTop: Int,
                absoluteX: Int = 0,
                closingAction: () -> Boolean,
                disableAmount: Boolean = false,
                closeTimeout: Long? = null
        ) {
            HelpBubblePopUp()
                    .apply {
                        arguments = Bundle().apply {
                            putString(ARG_HELP_BUBBLE_TEXT, text)
                            putInt(ARG_HELP_BUBBLE_MARGIN_TOP, marginTop)
                            putInt(ARG_HELP_BUBBLE_ABSOLUTE_X, absoluteX)
                            putBoolean(ARG_DISABLE_AMOUNT, disableAmount)
                            if (closeTimeout != null) {
                                putLong(ARG_CLOSE_TIMEOUT, closeTimeout)
                            }
                            // A fresh random key for each bubble stops two bubbles shown at once
                            // from overwriting each other's action.
                            UUID.randomUUID().toString().apply {
                                putString(ARG_CLOSE_ACTION, this)
                                actions[this] = closingAction
                            }
                        }
                    }
                    .show(manager, "HelpPopUp")
        }
    }

    /**
     * The handler is bound to the main looper, so the timeout dismissal runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val dismissOnTimeout = Runnable { dismissAllowingStateLoss() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvText = view.findViewById<TextView>(R.id.tvText)

        val absoluteX = arguments?.getInt(ARG_HELP_BUBBLE_ABSOLUTE_X)

        tvText.text = arguments?.getString(ARG_HELP_BUBBLE_TEXT)
        // Tapping the text runs the closing action through cancel and then closes the bubble.
        tvText.setOnClickListener {
            cancel()
            dismiss()
        }

        // An x in the left half of the screen gets the left-pointing background. An x of 0 or less
        // keeps the layout's default background.
        if (absoluteX != null && absoluteX > 0 && getBubbleType(absoluteX) == BubbleType.LEFT) {
            view.findViewById<RelativeLayout>(R.id.rlRoot).background =
                    ContextCompat.getDrawable(view.context, R.drawable.ic_bubble_gradient_blue_left)
        }

        arguments?.apply {
            val timeout = getLong(ARG_CLOSE_TIMEOUT)
            if (timeout > 0) {
                // Dismissing does not pass through onCancel, so the closing action is not run on
                // timeout. The timeout may end while the screen is stopped, after its state was saved.
                handler.postDelayed(dismissOnTimeout, timeout)
            }
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacks(dismissOnTimeout)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // A bubble brought back after a configuration change still needs its closing action; once
        // the bubble ends any other way, nothing looks the action up again.
        if (activity?.isChangingConfigurations != true) {
            arguments?.getString(ARG_CLOSE_ACTION)?.let { actions.remove(it) }
        }
        super.onDestroy()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        arguments?.apply {
            getString(ARG_CLOSE_ACTION)?.apply {
                actions[this]?.apply {
                    invoke()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            val layoutParams = attributes.apply {
                gravity = Gravity.TOP
                // show always sets arguments, so half the screen height is used only when
                // arguments are absent. A missing margin key reads as 0.
                y = arguments?.getInt(ARG_HELP_BUBBLE_MARGIN_TOP)
                        ?: (Resources.getSystem().displayMetrics.heightPixels * 0.5).toInt()
            }

            // The default width is 70% of the screen, for example 756 px on a 1080 px screen.
            var widthPx = (Resources.getSystem().displayMetrics.widthPixels * 0.7).toInt()

            arguments?.apply {
                val absoluteX = getInt(ARG_HELP_BUBBLE_ABSOLUTE_X)
                // A left bubble is moved to x and narrowed. With a 1080 px width and x of 300, 300
                // is not above 540, so the bubble is LEFT and its width becomes (1080 - 300) * 0.8
                // = 624.
                if (absoluteX > 0 && getBubbleType(absoluteX) == BubbleType.LEFT) {
                    layoutParams.x = absoluteX
                    widthPx = getBubbleWidth(absoluteX)
                }
            }

            arguments?.apply {
                if (getBoolean(ARG_DISABLE_AMOUNT)) {
                    // A dim amount of zero leaves the screen behind the bubble undimmed.
                    setDimAmount(0F)
                }
            }

            // Writing attributes back applies the changed gravity, x and y to the window.
            attributes = layoutParams
            setLayout(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // A transparent window background means only the bubble drawable is visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Implementing DialogInterface lets the fragment cancel itself. This only takes the onCancel
     * path, so the caller still has to dismiss.
     */
    override fun cancel() {
        onCancel(this)
    }

    /**
     * A position exactly at half the screen width still counts as LEFT.
     */
    private fun getBubbleType(x: Int): BubbleType =
            if (x > Resources.getSystem().displayMetrics.widthPixels / 2) {
                BubbleType.RIGHT
            } else {
                BubbleType.LEFT
            }

    private fun getBubbleWidth(x: Int) =
            Resources.getSystem().displayMetrics.widthPixels.let { widthPx ->
                (if (getBubbleType(x) == BubbleType.LEFT) {
                    (widthPx - x) * 0.8
                } else {
                    x * 1.2
                }).toInt()
            }

    enum class BubbleType {
        LEFT, RIGHT
    }

}
