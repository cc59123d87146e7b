/*
 * A dialog fragment whose title, message, extra list rows and buttons are set through chained
 * calls, each of which returns the fragment. Calls made before the view exists are stored in the
 * title and message fields and in the buttons and views queues. onViewCreated replays them into
 * the bound layout and then empties the queues. Calls made after that write straight to the views.
 * The fragment is itself the DialogInterface that every button listener receives, so a listener
 * can call cancel or dismiss on it.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import info.raldevex.ko.R
import info.raldevex.ko.databinding.EvaluationDialogViewBinding
import info.raldevex.ko.utils.Utils

class EvaluationDialogFragment : ABaseDialogFragment<EvaluationDialogViewBinding>(EvaluationDialogViewBinding::class.java), DialogInterface {

    companion object {
        /**
         * Button type codes read by addButton. A value other than these two matches no branch, so
         * no button is added.
         */
        const val BTN_TYPE_GREEN = 0
        const val BTN_TYPE_GRAY = 1
    }

    /**
     * A button queued before the view exists. A non-null listener means a titled green or gray
     * button. A null listener means a custom view button taken from view.
     */
    private data class BtnData(
        val type: Int = BTN_TYPE_GREEN,
        val titleResId: Int = 0,
        val onClickListener: DialogInterface.OnClickListener? = null,
        val titleString: String? = null,
        val view: View? = null,
        val width: Int? = null,
    )

    private data class ViewData(
        val view: View,
        val params: ViewGroup.LayoutParams? = null,
    )

    /**
     * Gate for binding. It is set only in onViewCreated, so until then every setter sees a null
     * binding and queues its input.
     */
    private var isViewCreated: Boolean = false
    private var messageId: Int = 0
    private var messageString: String? = null
    private var titleId: Int = 0
    private var titleString: String? = null
    private val buttons = mutableListOf<BtnData>()
    private val views = mutableListOf<ViewData>()
    /**
     * Returns null before onViewCreated. Each builder method treats that null as the signal to
     * store its arguments for the later replay.
     */
    private val binding: EvaluationDialogViewBinding?
        get() = if (isViewCreated) viewBinding else null

    /**
     * While true, each list row after the first gets a thin gray line above it.
     */
    private var isUseSeparator = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the replay below. Otherwise the replayed addGreenButton and similar
        // calls would still see a null binding and append to buttons while forEach is iterating
        // it.
        isViewCreated = true

        // The string is applied first and the resource id second. If both were set, the id's text
        // is the one shown, whatever order the caller used.
        titleString?.let {
            setTitle(it)
        }
        if (titleId != 0) {
            setTitle(titleId)
        }
        messageString?.let {
            setMessage(it)
        }
        if (messageId != 0) {
            setMessage(messageId)
        }

        // weightSum equals the number of queued buttons, and each button gets weight 1. With two
        // queued buttons and zero widths, each would take half the row.
        binding?.llBtnContainer?.apply {
            removeAllViews()
            weightSum = buttons.size.toFloat()
        }

        // A single queued button stretches across the row. With two or more, each wraps its
        // content unless it stored its own width. Buttons added after view creation default to
        // WRAP_CONTENT instead.
        val commonWidth = if (buttons.size == 1) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT

        buttons.forEach { data ->
            val listener = data.onClickListener
            if (listener != null) {
                // A non-zero resource id wins over titleString when both are present.
                if (data.titleResId != 0) {
                    addButton(data.type, data.titleResId, listener, data.width ?: commonWidth)
                } else {
                    data.titleString?.let {
                        addButton(data.type, it, listener, data.width ?: commonWidth)
                    }
                }
            } else {
                // Custom view buttons are replayed with commonWidth rather than the width stored
                // with them.
                data.view?.let { view ->
                    addButton(view, commonWidth)
                }
            }
        }

        views.forEach {
            addViewToList(it.view, it.params)
        }

        // Emptied after the replay, since their contents now live in the containers. The title and
        // message fields are kept.
        buttons.clear()
        views.clear()
    }

    /**
     * A null or empty string hides the title but still shows the top padding spacer.
     */
    fun setTitle(value: String?) = apply {
        titleString = value
        binding?.apply {
            tvTitle?.apply {
                text = value
                visibility =
                    if (!TextUtils.isEmpty(value)) View.VISIBLE else View.GONE
                binding?.spPaddingTop?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A resource id always makes the title visible, even if the resource text is empty.
     */
    fun setTitle(@StringRes resId: Int) = apply {
        titleId = resId
        binding?.apply {
            tvTitle?.apply {
                setText(resId)
                visibility = View.VISIBLE
                binding?.spPaddingTop?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same visibility rule as setTitle(String): null or empty hides the message.
     */
    fun setMessage(value: String?) = apply {
        messageString = value
        binding?.apply {
            tvMessage?.apply {
                text = value
                visibility =
                    if (!TextUtils.isEmpty(value)) View.VISIBLE else View.GONE
                binding?.spPaddingTop?.visibility = View.VISIBLE
            }
        }
    }

    fun setMessage(@StringRes resId: Int) = apply {
        messageId = resId
        binding?.apply {
            tvMessage?.apply {
                setText(resId)
                visibility = View.VISIBLE
                binding?.spPaddingTop?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Queues the row when the list container is not available, which covers every call made before
     * onViewCreated. Missing params default to WRAP_CONTENT in both directions.
     */
    @JvmOverloads
    fun addViewToList(view: View, params: ViewGroup.LayoutParams? = null) = apply {
        if (binding?.llListContainer == null) {
            views.add(ViewData(view = view, params = params ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )))
            return@apply
        }
        binding?.llListContainer?.visibility = View.VISIBLE
        binding?.spPaddingTop?.visibility = View.VISIBLE

        binding?.let {
            if (isUseSeparator) {
                it.llListContainer?.let { llContainer ->
                    if (llContainer.childCount > 0) {
                        binding?.llListContainer?.apply {
                            addView(
                                FrameLayout(view.context).apply {
                                    background = ColorDrawable(Color.parseColor("#cccccc"))
                                },
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    Utils.dp2px(0.5f, view.context).toInt()
                                )
                            )
                        }
                    }
                }
            }
        }
        binding?.llListContainer?.addView(view, params ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))
    }

    @JvmOverloads
    fun addButton(view: View, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT) = apply {
        addCustomBtn(view, width)
    }

    @JvmOverloads
    fun addButton(type: Int, @StringRes resId: Int, onClickListener: DialogInterface.OnClickListener, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT) = apply {
        // Routes to the colored variant. Its width is nullable there, but here a non-null
        // WRAP_CONTENT default is passed.
        when (type) {
            BTN_TYPE_GREEN -> addGreenButton(resId, onClickListener, width)
            BTN_TYPE_GRAY -> addGrayButton(resId, onClickListener, width)
        }
    }

    @JvmOverloads
    fun addButton(type: Int, title: String, onClickListener: DialogInterface.OnClickListener, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT) = apply {
        when (type) {
            BTN_TYPE_GREEN -> addGreenButton(title, onClickListener, width)
            BTN_TYPE_GRAY -> addGrayButton(title, onClickListener, width)
        }
    }

    /**
     * Sets DialogFragment's isCancelable, which governs back-press and outside-touch cancelling.
     * It can be called before or after view creation.
     */
    fun cancelable(value: Boolean) = apply {
        isCancelable = value
    }

    @JvmOverloads
    fun addGreenButton(@StringRes resId: Int, listener: DialogInterface.OnClickListener, width: Int? = null) = apply {
        // Before view creation, only the arguments are recorded. width stays null so that
        // onViewCreated can apply commonWidth.
        if (binding == null) {
            buttons.add(BtnData(
                type = BTN_TYPE_GREEN,
                titleResId = resId,
                onClickListener = listener,
                width = width
            ))
            return@apply
        }
        binding?.llBtnContainer?.apply {
            visibility = View.VISIBLE
        }
        binding?.spPaddingTop?.visibility = View.VISIBLE
        binding?.let {
            it.llBtnContainer?.let { llContainer ->
                addSplitter(context, llContainer)
            }
        }

        // Inflated with no parent, so the inflated root's layout params are not used. The
        // LinearLayout params given to addView below decide its size.
        val view = layoutInflater.inflate(R.layout.green_button_view, null)
        // Every TextView that Utils.getAllChildren returns for the inflated layout gets the same
        // text.
        Utils.getAllChildren(view, TextView::class.java).forEach {
            it.setText(resId)
        }
        view.setOnClickListener {
            // Each button reports the fragment as the DialogInterface and 0 as the which value. A
            // listener therefore cannot tell buttons apart by that argument.
            listener.onClick(this@EvaluationDialogFragment, 0)
        }
        binding?.llBtnContainer?.addView(
            view,
            LinearLayout.LayoutParams(
                width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Weight 1 pairs with the weightSum set in onViewCreated, so buttons share the
                // row's spare width equally.
                weight = 1f
            }
        )
    }

    @JvmOverloads
    fun addGreenButton(title: String, listener: DialogInterface.OnClickListener, width: Int? = null) = apply {
        if (binding == null) {
            buttons.add(BtnData(
                type = BTN_TYPE_GREEN,
                titleString = title,
                onClickListener = listener,
                width = width
            ))
            return@apply
        }
        binding?.llBtnContainer?.visibility = View.VISIBLE

        binding?.spPaddingTop?.visibility = View.VISIBLE

        binding?.let {
            it.llBtnContainer?.let { llContainer ->
                addSplitter(context, llContainer)
            }
        }

        val view = layoutInflater.inflate(R.layout.green_button_view, null)
        Utils.getAllChildren(view, TextView::class.java).forEach {
            it.text = title
        }
        view.setOnClickListener {
            listener.onClick(this@EvaluationDialogFragment, 0)
        }
        binding?.llBtnContainer?.addView(
            view,
            LinearLayout.LayoutParams(
                width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
            }
        )
    }

    @JvmOverloads
    fun addGrayButton(resId: Int, listener: DialogInterface.OnClickListener, width: Int? = null) = apply {
        if (binding == null) {
            buttons.add(BtnData(
                type = BTN_TYPE_GRAY,
                titleResId = resId,
                onClickListener = listener,
                width = width
            ))
            return@apply
        }
        binding?.llBtnContainer?.apply {
            visibility = View.VISIBLE
        }
        binding?.spPaddingTop?.visibility = View.VISIBLE

        binding?.let {
            it.llBtnContainer?.let { llContainer ->
                addSplitter(context, llContainer)
            }
        }

        // Only the layout differs from the green path. Text, click handling and weight are handled
        // the same way.
        val view = layoutInflater.inflate(R.layout.gray_button_view, null)
        Utils.getAllChildren(view, TextView::class.java).forEach {
            it.setText(resId)
        }
        view.setOnClickListener {
            listener.onClick(this@EvaluationDialogFragment, 0)
        }
        binding?.llBtnContainer?.addView(
            view,
            LinearLayout.LayoutParams(
                width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
            }
        )
    }

    @JvmOverloads
    fun addGrayButton(title: String, listener: DialogInterface.OnClickListener, width: Int? = null) = apply {
        if (binding == null) {
            buttons.add(BtnData(
                type = BTN_TYPE_GRAY,
                titleString = title,
                onClickListener = listener,
                width = width
            ))
            return@apply
        }
        binding?.llBtnContainer?.apply {
            visibility = View.VISIBLE
        }
        binding?.spPaddingTop?.visibility = View.VISIBLE

        binding?.let {
            it.llBtnContainer?.let { llContainer ->
                addSplitter(context, llContainer)
            }
        }

        val view = layoutInflater.inflate(R.layout.gray_button_view, null)
        Utils.getAllChildren(view, TextView::class.java).forEach {
            it.text = title
        }
        view.setOnClickListener {
            listener.onClick(this@EvaluationDialogFragment, 0)
        }
        binding?.llBtnContainer?.addView(
            view,
            LinearLayout.LayoutParams(
                width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
            }
        )
    }

    /**
     * Backs addButton(View). A queued entry has no listener, which is how onViewCreated recognises
     * it as a custom view.
     */
    private fun addCustomBtn(view: View, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT) = apply {
        if (binding == null) {
            buttons.add(BtnData(view = view, width = width))
            return@apply
        }
        binding?.llBtnContainer?.apply {
            visibility = View.VISIBLE
        }
        binding?.spPaddingTop?.visibility = View.VISIBLE

        binding?.let {
            it.llBtnContainer?.let { llContainer ->
                addSplitter(context, llContainer)
            }
        }

        // The view's existing params are kept as given. If they are LinearLayout params, only the
        // weight is forced to 1. If they are another type, both the width argument and the weight
        // are left out.
        var params = view.layoutParams
        if (params != null) {
            if (params is LinearLayout.LayoutParams) {
                params.weight = 1f
            }
        } else {
            // Only a view with no params gets the width argument, WRAP_CONTENT height and weight
            // 1.
            params = LinearLayout.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
            }
        }

        binding?.llBtnContainer?.addView(view, params)
    }

    /**
     * Part of the DialogInterface contract, so listeners can cancel through the interface. It
     * calls onCancel, then dismisses the dialog, as a dialog's own cancel does.
     */
    override fun cancel() {
        onCancel(this)
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and clears the dialog window's own background, so only the inflated
        // layout's drawing is visible around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun addSplitter(context: Context?, container: ViewGroup) {
    }
}
