/*
 * Shows a full-screen dialog with one image loaded from imageLink, and wires its root and its
 * close button to optional callbacks. Tapping the root only runs onRootClicked and leaves the
 * dialog open. The close button runs onCloseClicked and then dismisses. When isLikeContentPopUp is
 * true, each of these actions and the display itself also log a statistics event. The callbacks
 * and the flag are read at click time, but the display event checks the flag once in
 * onViewCreated, so the flag must be set before the dialog is shown.
 */
package info.raldevex.ko.presentation.common

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.databinding.ReferralPopupProposalBinding
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.views.ABaseDialogFragment

class ImagePopup(private var imageLink: String = "", private var entity: EntityType? = null) :
    ABaseDialogFragment<ReferralPopupProposalBinding>(ReferralPopupProposalBinding::class.java), DialogInterface {

    private var entityName: String = ""
    private val binding: ReferralPopupProposalBinding
        get() = viewBinding
    var isLikeContentPopUp = false
    var onRootClicked: (() -> Unit)? = null
    var onCloseClicked: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Without a context neither the image nor the placeholder is loaded. RESOURCE caches
            // the decoded image on disk rather than the original download.
            context?.let {
                Glide.with(it)
                    .load(imageLink)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.bg_image_placeholder)
                    .into(ivContent)
            }

            flRoot.setOnClickListener {
                if (isLikeContentPopUp) {
                    StatHelper.logStat("Реф. система: Переход на веб вью с поп-апа лайка контента (М)")
                }
                onRootClicked?.invoke()
            }

            ibClose.setOnClickListener {
                if (isLikeContentPopUp) {
                    StatHelper.logStat("Реф. система: Скрыл поп-ап лайка контента (М)")
                }
                onCloseClicked?.invoke()
                dismiss()
            }

            // Only News and Poll map to a name. Any other entity, or null, gives an empty name,
            // which suppresses the display event below.
            entityName = when(entity){
                EntityType.News -> "новость"
                EntityType.Poll -> "опрос"
                else -> ""
            }

            if (entityName.isNotBlank()){
                if (isLikeContentPopUp) {
                    StatHelper.logStat("Реф. система: Отображение поп-апа после лайка контента (М)", StatAttr().put("вид контента", entityName))
                }
            }
        }
    }

    /**
     * Implements DialogInterface.cancel by passing this popup to the fragment's onCancel.
     */
    override fun cancel() {
        onCancel(this)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Stretching the window both ways on a transparent background lets the layout's own root
        // fill the screen.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun dismiss() {
        super.dismiss()
    }
}
