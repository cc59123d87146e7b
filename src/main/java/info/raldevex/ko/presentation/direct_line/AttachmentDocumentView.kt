/*
 * Shows an attachment as a document row titled with its filename. A tap on the row first notifies
 * any listener the caller supplied and then opens the attachment's original URL in a browser.
 */
package info.raldevex.ko.presentation.direct_line

import android.content.Context
import android.util.AttributeSet
import android.view.View
import info.raldevex.ko.data.model.rest.directLine.Attachment
import info.raldevex.ko.databinding.ItemQuestionResponseDocumentBinding
import info.raldevex.ko.utils.Utils
import soft.eac.appmvptemplate.views.ABaseView

class AttachmentDocumentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemQuestionResponseDocumentBinding>(
    ItemQuestionResponseDocumentBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Set only through the overridden setOnClickListener and may stay null, in which case a tap
     * just opens the browser.
     */
    private var onClickListener: View.OnClickListener? = null

    private val binding: ItemQuestionResponseDocumentBinding
        get() = viewBinding

    fun bind(attachment: Attachment) {
        // A null filename falls back to a fixed placeholder label.
        binding.tvTitle.text = attachment.filename ?: "Прикрепленный файл"
        binding.llRoot.setOnClickListener {
            onClickListener?.onClick(this)
            // Runs after the stored listener, so the browser opens whether or not a listener was
            // set.
            Utils.openUrlInBrowser(it.context, attachment.original)
        }
    }

    // Only stores the listener; it is notified when the document row is clicked.
    override fun setOnClickListener(l: View.OnClickListener?) {
        onClickListener = l
    }
}
