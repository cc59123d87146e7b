/*
 * Shows one row per attachment source inside a container that is cleared on each call. Each row
 * gets the source link, its text and, when the list holds more than one attachment, a running
 * number.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.databinding.PhotoSourcesViewBinding
import soft.eac.appmvptemplate.views.ABaseView

class PhotoSourcesView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ABaseView<PhotoSourcesViewBinding>(
    PhotoSourcesViewBinding::class.java,
    context,
    attrs,
    defStyle
) {

    private val binding get() = viewBinding

    fun setPhotoSources(attachments: List<Attachment>){
        // i counts only rows that are actually added. For [A, no text, B] the rows are numbered 1
        // and 2, but [A, no text] still numbers A because the size check uses the whole list.
        var i = 1
        // Clearing first means a repeated call replaces the rows instead of appending to them.
        binding.itemsContainer.removeAllViews()
        attachments.forEach { attachment ->
            val view = PhotoSourcesItemView(context)
            // Attachments without a source text are skipped and not added to the container
            if (attachment.sourceText == null) {
                view.visibility = View.GONE
                return@forEach
            }
            view.bind(
                attachment.sourceLink,
                attachment.sourceText!!,
                if (attachments.size > 1) i else null
            )
            i++
            binding.itemsContainer.addView(view)
        }
    }


}
