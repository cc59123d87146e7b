/*
 * A comment input bar made of a text field, a send control whose switcher child follows the text,
 * a reply banner, an edit banner and an attachments area. Property setters push values straight
 * into the bound views, and the init block wires removal, text-change and send clicks to caller
 * callbacks. Sending happens only while the switcher shows ENABLE; validate sets ENABLE for
 * non-empty text, and enable(false) forces DISABLE.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.databinding.SendCommentViewBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.marginFromNavigationBar
import soft.eac.appmvptemplate.common.ATextWatcher
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class SendCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ABaseView<SendCommentViewBinding>(
    SendCommentViewBinding::class.java,
    context,
    attrs,
    defStyle
) {

    /**
     * Child indices for vsvSendMessage.showViewIndex, which selects the displayed child.
     */
    companion object {
        private const val DISABLE = 0
        private const val ENABLE = 1
        private const val PROCESSING = 2
    }

    private val binding: SendCommentViewBinding get() = getViewBinding()

    /**
     * Writing etMessage also runs the text listener added in init, so assigning this recomputes
     * the send state.
     */
    var message: String? = null
        set(value) {
            field = value
            binding.etMessage.setText(value)
        }

    var hint: String? = null
        set(value) {
            field = value
            binding.etMessage.hint = value
        }

    /**
     * The reply banner stays visible while either the author or the message view has text. Each
     * setter tests the other view's current text, so the banner hides only once both are cleared.
     */
    var replyAuthor: String? = null
        set(value) {
            field = value
            binding.tvReplyAuthor.text = value

            binding.llReplyContainer.visible(
                binding.tvReplyMessage.text.isNotEmpty() || !value.isNullOrEmpty()
            )
        }

    var replyMessage: String? = null
        set(value) {
            field = value
            binding.tvReplyMessage.text = value

            binding.llReplyContainer.visible(
                binding.tvReplyAuthor.text.isNotEmpty() || !value.isNullOrEmpty()
            )
        }

    /**
     * Receives the trimmed field text when a send click passes the checks in init.
     */
    var onSendMessage: ((String) -> Unit)? = null

    // Setter form the screens call; JVM names differ from the properties' setters.
    @JvmName("putMessage") fun setMessage(value: String?) { message = value }
    @JvmName("putOnSendMessage") fun setOnSendMessage(f: (String) -> Unit) { onSendMessage = f }
    /**
     * onCancelReply runs after both reply fields are cleared. onCancelEdit runs after the edit
     * banner hides but before message is reset.
     */
    var onCancelReply: (() -> Unit)? = null
    var onCancelEdit: (() -> Unit)? = null

    /**
     * When true, the send click passes text that trims to empty. Example: "   " enables the
     * switcher through validate, trims to "", and is sent only if this flag is set.
     */
    var isEmptyTextEnabled = false

    /**
     * Has no backing field; it reads and writes the visibility of aivAttachments directly.
     */
    var isShownAttachments: Boolean
        get() = binding.aivAttachments.isVisible
        set(value) {
            binding.aivAttachments.isVisible = value
        }

    var isShownAttachmentsButton: Boolean
        get() = binding.btnAddAttachments.isVisible
        set(value) {
            binding.btnAddAttachments.isVisible = value
        }

    init {
        binding.ivRemoveReply.setOnClickListener {
            replyAuthor = null
            replyMessage = null
            onCancelReply?.invoke()
        }

        binding.ivRemoveEdit.setOnClickListener {
            binding.llEditContainer.visible(false)
            onCancelEdit?.invoke()
            message = null
        }

        binding.etMessage.addTextChangedListener(ATextWatcher {
            validate()
        })

        // Example: the text "  hi " is sent as "hi". Clicks while the switcher shows DISABLE or
        // PROCESSING do nothing.
        binding.vsvSendMessage.setOnClickListener {
            if (binding.vsvSendMessage.showViewIndex == ENABLE) {
                val message = binding.etMessage.text.toString().trim()
                if (isEmptyTextEnabled || message.isNotEmpty()) onSendMessage?.invoke(message)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so the navigation-bar margin is reapplied whenever the view
        // rejoins a window.
        binding.root.marginFromNavigationBar()
    }

    /**
     * enable(true) shows ENABLE even for empty text, until the next text change calls validate
     * again.
     */
    fun enable(enable: Boolean) {
        binding.etMessage.isEnabled = enable
        binding.vsvSendMessage.showViewIndex = if (enable) ENABLE else DISABLE
    }

    fun setEditMode(edit: Boolean) {
        if (edit) {
            Tools.showKeyboard(binding.etMessage)
        } else {
            Tools.hideKeyboard(binding.etMessage)
        }
    }

    fun onReplyMessage(author: String?, message: String?) {
        this.replyAuthor = author
        this.replyMessage = message
    }

    /**
     * Hiding edit mode also closes all images in the attachments area.
     */
    fun showEditMode(show: Boolean) {
        binding.llEditContainer.visible(show)
        setEditMode(show)
        if (!show) {
            closeAllImages()
        }
    }

    fun attachImagesProvider(imagesProvider: ABaseActivity<*>) {
        with(binding.aivAttachments) {
            setCommentsAttachmentsProvider(imagesProvider)
        }
    }

    fun setInvisibleTemplates(invisibleTemplates: Boolean) {
        binding.aivAttachments.setInvisibleTemplates(invisibleTemplates)
    }

    fun startImageAttaching(imageSelectionAction: (uri: Uri) -> Unit) {
        binding.aivAttachments.attach { uri ->
            imageSelectionAction.invoke(uri)
        }
    }

    fun showAttachmentsLoading(show: Boolean, position: Int) {
        binding.aivAttachments.showLoadingImage(show, position)
    }

    /**
     * Each attachment's original string is parsed as a Uri. Visibility reflects only this call's
     * list, so an empty list hides the area even if images were added earlier.
     */
    fun addImages(attachments: List<Attachment>) {
        attachments.forEach {
            binding.aivAttachments.addImage(Uri.parse(it.original))
        }
        isShownAttachments = attachments.isNotEmpty()
    }

    fun closeAllImages() {
        binding.aivAttachments.closeAllImages()
    }

    fun setAttachListener(l: View.OnClickListener) {
        binding.btnAddAttachments.setOnClickListener(l)
    }

    /**
     * Checks the untrimmed text, so whitespace alone counts as non-empty and enables sending.
     */
    private fun validate() {
        binding.vsvSendMessage.showViewIndex = when (binding.etMessage.text.toString().isEmpty()) {
            true -> DISABLE
            false -> ENABLE
        }
    }
}
