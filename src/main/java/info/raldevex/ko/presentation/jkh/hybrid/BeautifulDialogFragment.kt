/*
 * Builds a dialog fragment whose title, message, image, extra list views and buttons are set
 * through chained setters that each return the fragment. Button requests made before the fragment
 * is added are queued as BtnData and replayed in onViewCreated, which also reapplies the stored
 * title, message and image values and rebinds the three click listeners. Each button goes into one
 * of two horizontal containers chosen by its color type, with 5dp spaces between buttons, and
 * every click reports this fragment as the DialogInterface with which = 0. onResume stretches the
 * window to full width on a transparent background, and show does nothing once the manager's state
 * is saved.
 */
package info.raldevex.ko.presentation.jkh.hybrid

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.fragment.app.FragmentManager

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.databinding.BeautifulDialogViewBinding
import info.raldevex.ko.utils.Utils
import info.raldevex.ko.utils.setThrottlingClickWithAnim

import soft.eac.appmvptemplate.common.Tools
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseDialogFragment

class BeautifulDialogFragment : ABaseDialogFragment<BeautifulDialogViewBinding>(BeautifulDialogViewBinding::class.java, App.context), DialogInterface {

    /**
     * Button color types. BTN_TYPE_DEFAULT and BTN_TYPE_WHITE share the value 1, so a button with
     * the default type takes the white branch of every when on colorType.
     */
    companion object {
        const val BTN_TYPE_ACCENT = 0
        const val BTN_TYPE_DEFAULT = 1
        const val BTN_TYPE_WHITE = 1
    }

    private val binding: BeautifulDialogViewBinding
        get() = viewBinding

    /**
     * Holds button requests made while the fragment is not added. onViewCreated drains this list
     * and then clears it.
     */
    private val buttons = mutableListOf<BtnData>()
    private val views = mutableListOf<ViewData>()

    /**
     * Default colorType for the addButton overloads, read when each call is made. Only _setType
     * changes it.
     */
    private var btnType = BTN_TYPE_DEFAULT

    private var titleString: String? = null
    @StringRes private var titleId: Int = 0

    private var messageString: String? = null
    @StringRes private var messageId: Int = 0

    private var imageDrawable: Drawable? = null
    @DrawableRes private var imageId: Int = 0

    private var isUseSeparator = true

    /**
     * Each setter stores the listener and binds it to its view at once. onViewCreated assigns the
     * stored value back to itself so the setter binds it to the newly inflated view.
     */
    private var onImageClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            binding.ivImage.setOnClickListener(value)
        }

    private var onTitleClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            binding.tvTitle.setOnClickListener(value)
        }

    private var onDescriptionClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            binding.tvMessage.setOnClickListener(value)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string form is applied before the resource id. If both were stored, the id's text is
        // the one left showing.
        titleString?.let   { setTitle(it) }
        titleId.takeIf { it != 0 }   ?.let { setTitle(it) }

        messageString?.let { setMessage(it) }
        messageId.takeIf { it != 0 } ?.let { setMessage(it) }

        imageDrawable?.let { setImage(it) }
        imageId.takeIf { it != 0 } ?.let { setImage(it) }

        binding.llGreenBtnContainer.removeAllViews()
        // Both containers get a weightSum equal to the queued button count, although each button
        // lands in only one of them. The Space views added between buttons carry no weight.
        binding.llGreenBtnContainer.weightSum = buttons.size.toFloat()

        binding.llWhiteBtnContainer.removeAllViews()
        binding.llWhiteBtnContainer.weightSum = buttons.size.toFloat()

        // A single button fills the row. Two or more wrap their content and share the row by
        // weight.
        val btnWidth =
            if (buttons.size == 1) LinearLayout.LayoutParams.MATCH_PARENT
            else           LinearLayout.LayoutParams.WRAP_CONTENT

        // The fragment is added by now, so the add helpers build views directly instead of queuing
        // the entry again. An entry with a listener is a titled button, where a non-zero resource
        // id wins over the string. An entry without a listener is a custom view.
        for (btnData in buttons) {
            val btnListener = btnData.onClickListener
            if (btnListener != null) {

                if (btnData.titleResId != 0) {
                    addButton(btnData.titleResId, btnListener, btnWidth, colorType = btnData.colorType)
                } else {
                    btnData.titleString?.let {
                        addButton(it, btnListener, btnWidth, colorType = btnData.colorType)
                    }
                }

            } else {
                btnData.view?.let { addButton(it, btnWidth) }

            }
        }

        for (viewData in views)
            addViewToList(viewData.view, viewData.params)

        // Self-assignment runs each property setter, which attaches the stored listener to the
        // freshly created view.
        onImageClickListener        = this.onImageClickListener
        onTitleClickListener        = this.onTitleClickListener
        onDescriptionClickListener  = this.onDescriptionClickListener

        // The queues are emptied so no entry is replayed twice. If the view is created again,
        // queued buttons are not rebuilt.
        buttons.clear()
        views.clear()
    }

    /**
     * Records the text for replay and writes it to the view. Visibility follows whether the text
     * is non-empty, so passing null or "" hides the title.
     */
    fun setTitle(text: String?): BeautifulDialogFragment {
        titleString = text

        binding.tvTitle.text = text
        visible(binding.tvTitle, !text.isNullOrEmpty())

        return this
    }

    /**
     * Unlike the String overload, this one makes the title visible for any resource id.
     */
    fun setTitle(textId: Int): BeautifulDialogFragment {
        titleId = textId

        binding.tvTitle.setText(textId)
        visible(binding.tvTitle)

        return this
    }

    @JvmOverloads
    fun setMessage(text: String?, alignment: Int = 0, textSize: Float = 0f): BeautifulDialogFragment {
        messageString = text

        binding.tvMessage.text = text
        visible(binding.tvMessage, !text.isNullOrEmpty())

        if (alignment != 0)
            binding.tvMessage.gravity = alignment

        if (textSize > 0f)
            binding.tvMessage.textSize = textSize

        return this
    }

    @JvmOverloads
    fun setMessage(textId: Int, alignment: Int = 0, textSize: Float = 0f): BeautifulDialogFragment {
        messageId = textId

        binding.tvMessage.setText(textId)
        visible(binding.tvMessage)

        if (alignment != 0)
            binding.tvMessage.gravity = alignment

        if (textSize > 0f)
            binding.tvMessage.textSize = textSize

        return this
    }

    @JvmOverloads
    fun setImage(imageId: Int, link: String? = null,
                 imageParams: FrameLayout.LayoutParams? = null): BeautifulDialogFragment {
        this.imageId = imageId
        binding.ivImage.setImageResource(imageId)
        if (link != null) setOnImageClickListener {
            Tools.openUrl(binding.ivImage.context, link)
        }
        imageParams?.let { binding.ivImage.layoutParams = it }

        visible(binding.rsvImage)

        return this
    }

    @JvmOverloads
    fun setImage(imageDrawable: Drawable?, link: String? = null,
                 imageParams: FrameLayout.LayoutParams? = null): BeautifulDialogFragment {
        this.imageDrawable = imageDrawable
        binding.ivImage.setImageDrawable(imageDrawable)
        if (link != null) setOnImageClickListener {
            Tools.openUrl(binding.ivImage.context, link)
        }
        imageParams?.let { binding.ivImage.layoutParams = it }

        visible(binding.rsvImage)

        return this
    }

    fun setImageRatio(ratio: Float): BeautifulDialogFragment {
        // The value is passed straight to the image wrapper's setPercent.
        binding.rsvImage.setPercent(ratio)
        return this
    }

    /**
     * Accepts only 0 or 1; any other value leaves the type unchanged.
     */
    fun setDefaultType(type: Int): BeautifulDialogFragment {
        if (type == BTN_TYPE_ACCENT || type == BTN_TYPE_WHITE)
            return _setType(type)
        else
            return this
    }

    /**
     * The default type can change only while no button is queued and both containers are empty.
     * Once any button exists, the call is silently ignored.
     */
    private fun _setType(type: Int): BeautifulDialogFragment {
        if (buttons.isEmpty() && binding.llGreenBtnContainer.childCount == 0 && binding.llWhiteBtnContainer.childCount == 0)
            btnType = type

        return this
    }

    fun setUseContainerSeparator(value: Boolean): BeautifulDialogFragment {
        binding.flContainerSeparator.visible(value)
        return this
    }

    /**
     * Read on each addViewToList call, so it only affects views added after it is set.
     */
    fun setUseSeparator(value: Boolean): BeautifulDialogFragment {
        isUseSeparator = value
        return this
    }

    fun setContainerGravity(value: Int): BeautifulDialogFragment {
        binding.llListContainer.gravity = value
        return this
    }

    fun setOnImageClickListener(listener: View.OnClickListener): BeautifulDialogFragment {
        onImageClickListener = listener
        return this
    }

    fun setOnTitleClickListener(listener: View.OnClickListener): BeautifulDialogFragment {
        onTitleClickListener = listener
        return this
    }

    fun setOnDescriptionClickListener(listener: View.OnClickListener): BeautifulDialogFragment {
        onDescriptionClickListener = listener
        return this
    }

    @JvmOverloads
    fun addViewToList(view: View, viewParams: ViewGroup.LayoutParams? = null): BeautifulDialogFragment {
        visible(binding.llListContainerWrapper)

        val llListContainer = binding.llListContainer

        if (isUseSeparator && llListContainer.childCount > 0) {
            llListContainer.addView(FrameLayout(view.context).apply {
                background = ColorDrawable(Color.parseColor("#CCCCCC"))
            }, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,  Utils.dp2px(0.5f, view.context).toInt()
            ))
        }
        llListContainer.addView(view,
            viewParams ?: view.layoutParams ?: ViewGroup.LayoutParams(-2, -2)
        )

        return this
    }

    @UiThread
    @JvmOverloads
    fun addButton(view: View, width: Int = LinearLayout.LayoutParams.WRAP_CONTENT): BeautifulDialogFragment {
        addCustomBtn(view, width)
        return this
    }

    @UiThread
    @JvmOverloads
    fun addButton(
        @StringRes titleResId: Int, btnListener: DialogInterface.OnClickListener,
        width: Int = LinearLayout.LayoutParams.WRAP_CONTENT,
        weight: Float = 1f,
        colorType: Int = btnType
    ): BeautifulDialogFragment {
        when(colorType) {
            BTN_TYPE_ACCENT -> addAccentButton (titleResId, btnListener, width, weight)
            BTN_TYPE_WHITE  -> addWhiteBtn     (titleResId, btnListener, width, weight)
        }
        return this
    }

    @JvmOverloads
    fun addButton(
        titleText: String, btnListener: DialogInterface.OnClickListener,
        width: Int = LinearLayout.LayoutParams.WRAP_CONTENT,
        weight: Float = 1f,
        colorType: Int = btnType
    ): BeautifulDialogFragment {
        when(colorType) {
            BTN_TYPE_ACCENT -> addAccentButton (titleText, btnListener, width, weight)
            BTN_TYPE_WHITE  -> addWhiteBtn     (titleText, btnListener, width, weight)
        }

        return this
    }

    /**
     * Stores the listener in the base class's onHideListener field.
     */
    fun setOnHideListener(listener: ABaseDialogFragment.IOnHideListener): BeautifulDialogFragment {
        this.onHideListener = listener
        return this
    }

    /**
     * Forwards to setCancelable so the call can be chained.
     */
    fun isCancelable(isCancelable: Boolean): BeautifulDialogFragment {
        super.setCancelable(isCancelable)
        return this
    }

    /**
     * Before the fragment is added, this only queues the request, keeping the width and weight out
     * of the entry. Replay then uses onViewCreated's own width and weight 1.
     */
    private fun addAccentButton(
        titleResId: Int, btnListener: DialogInterface.OnClickListener,
        width: Int, weight: Float
    ) {
        if (!isAdded) {
            buttons.add(BtnData(titleResId, btnListener, null, null, BTN_TYPE_ACCENT))
            return
        }

        binding.llGreenBtnContainer.apply {
            visible(binding.flBtnContainer)
            visible(this)

            // A 5dp Space separates this button from the previous one. It is skipped for the first
            // child and when the fragment has no context.
            if (childCount > 0) {
                this@BeautifulDialogFragment.context?.let { context ->
                    addView(Space(context),
                        ViewGroup.LayoutParams(
                            Utils.dp2px(5f, context).toInt(),
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                }
            }

            // The button is inflated without a parent, so it gets its layout params from this
            // addView call. A click calls the listener with this fragment and which = 0.
            addView((layoutInflater.inflate(R.layout.accent_dialog_button, null) as Button).apply {
                setText(titleResId)
                setOnClickListener {
                    btnListener.onClick(this@BeautifulDialogFragment, 0)
                }
            }, LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                this.weight = weight
            })
        }
    }

    /**
     * String-title form of the accent button. Its click is wired through
     * setThrottlingClickWithAnim, while the resource form uses a plain click listener.
     */
    private fun addAccentButton(
        titleText: String, btnListener: DialogInterface.OnClickListener,
        width: Int, weight: Float
    ) {
        if (!isAdded) {
            buttons.add(BtnData(0, btnListener, titleText, null, BTN_TYPE_ACCENT))
            return
        }

        binding.llGreenBtnContainer.apply {
            visible(binding.flBtnContainer)
            visible(this)

            if (childCount > 0) {
                this@BeautifulDialogFragment.context?.let { context ->
                    addView(Space(context),
                        ViewGroup.LayoutParams(
                            Utils.dp2px(5f, context).toInt(),
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                }
            }

            addView((layoutInflater.inflate(R.layout.accent_dialog_button, null) as Button).apply {
                text = titleText
                setThrottlingClickWithAnim {
                    btnListener.onClick(this@BeautifulDialogFragment, 0)
                }
            }, LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                this.weight = weight
            })
        }
    }

    /**
     * White buttons also reveal flWhiteBtnWrapper, which the accent path leaves untouched.
     */
    private fun addWhiteBtn(
        titleResId: Int, btnListener: DialogInterface.OnClickListener,
        width: Int, weight: Float
    ) {
        if (!isAdded) {
            buttons.add(BtnData(titleResId, btnListener, null, null, BTN_TYPE_WHITE))
            return
        }

        binding.llWhiteBtnContainer.apply {
            visible(binding.flBtnContainer)
            visible(binding.flWhiteBtnWrapper)
            visible(this)

            if (childCount > 0) {
                this@BeautifulDialogFragment.context?.let { context ->
                    addView(Space(context),
                        ViewGroup.LayoutParams(
                            Utils.dp2px(5f, context).toInt(),
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                }
            }

            addView((layoutInflater.inflate(R.layout.white_button, null) as Button).apply {
                setText(titleResId)
                setOnClickListener {
                    btnListener.onClick(this@BeautifulDialogFragment, 0)
                }
            }, LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                this.weight = weight
            })
        }
    }

    /**
     * String-title form of the white button. It uses a plain click listener, like the resource
     * form.
     */
    private fun addWhiteBtn(
        titleText: String, btnListener: DialogInterface.OnClickListener,
        width: Int, weight: Float
    ) {
        if (!isAdded) {
            buttons.add(BtnData(0, btnListener, titleText, null, BTN_TYPE_WHITE))
            return
        }

        binding.llWhiteBtnContainer.apply {
            visible(binding.flBtnContainer)
            visible(binding.flWhiteBtnWrapper)
            visible(this)

            if (childCount > 0) {
                this@BeautifulDialogFragment.context?.let { context ->
                    addView(Space(context),
                        ViewGroup.LayoutParams(
                            Utils.dp2px(5f, context).toInt(),
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                }
            }

            addView((layoutInflater.inflate(R.layout.white_button, null) as Button).apply {
                text = titleText
                setOnClickListener {
                    btnListener.onClick(this@BeautifulDialogFragment, 0)
                }
            }, LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                this.weight = weight
            })
        }
    }

    /**
     * Queues the view with a null listener, which sends it down onViewCreated's custom-view
     * branch. In that replay, the width comes from onViewCreated.
     */
    private fun addCustomBtn(view: View, width: Int) {
        if (!isAdded) {
            buttons.add(BtnData(0, null, null, view))
            return
        }

        binding.llWhiteBtnContainer.apply {
            visible(binding.flBtnContainer)
            visible(binding.flWhiteBtnWrapper)
            visible(this)

            if (childCount > 0) {
                this@BeautifulDialogFragment.context?.let { context ->
                    addView(Space(context),
                        ViewGroup.LayoutParams(
                            Utils.dp2px(5f, context).toInt(),
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                }
            }

            // If the view already has LinearLayout params, they are changed in place to weight 1.
            // Other existing params are passed unchanged.
            val btnViewParams = view.layoutParams?.apply {
                if (this is LinearLayout.LayoutParams) {
                    this.weight = 1f
                }
            }

            addView(
                view,
                btnViewParams
                    ?: LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
                        .apply { this.weight = 1f }
            )

        }
    }

    /**
     * Cancelling through the DialogInterface calls this fragment's onCancel with itself as the
     * dialog.
     */
    override fun cancel() { onCancel(this) }

    /**
     * Sets the window here, after the dialog window exists. The transparent background lets the
     * layout draw its own shape, and the window is stretched to full width with height wrapping
     * the content.
     */
    override fun onResume() {
        super.onResume()
        dialog?.let {
            it.window?.let { dialogWindow ->
                dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogWindow.attributes?.let { wParams ->
                    wParams.width   = ViewGroup.LayoutParams.MATCH_PARENT
                    wParams.height  = ViewGroup.LayoutParams.WRAP_CONTENT
                    dialogWindow.attributes = wParams
                }
            }
        }
    }

    /**
     * Skipped once the manager has saved its state, since committing then throws. The dialog is
     * then not shown and no error is raised.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) super.show(manager, tag)
    }

    /**
     * A null onClickListener marks an entry as a custom-view button, and in that case only view is
     * used. Otherwise titleResId is used when non-zero, and titleString otherwise.
     */
    private data class BtnData(
        @StringRes val titleResId           : Int = 0,
                   val onClickListener      : DialogInterface.OnClickListener? = null,
                   val titleString          : String? = null,
                   val view                 : View? = null,
                   val colorType            : Int = BTN_TYPE_DEFAULT
    )

    private data class ViewData(
              val view  : View,
              val params: ViewGroup.LayoutParams? = null
    )
}
