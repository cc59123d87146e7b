/*
 * Shows one urban object as a tappable card in the feed slider: bind fills the title and the
 * optional preview image, and wires the tap to log a stat event and open the object's screen.
 * UrbanObjectsListAdapter creates the view and binds it again each time it is recycled, so every
 * bind resets the click listener and the image state.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.urban_objects

import android.content.Context
import android.util.AttributeSet

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.databinding.ItemMainWidgetUrbanObjectItemBinding
import info.raldevex.ko.presentation.common.dpToPxF
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.views.ABaseView

class UrbanObjectItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseView<ItemMainWidgetUrbanObjectItemBinding>(ItemMainWidgetUrbanObjectItemBinding::class.java, context, attrs, defStyleAttr) {

    private val binding
        get() = viewBinding

    fun bind(urbanObject: UrbanObject) {
        with(binding) {
            // The listener captures this urbanObject, so it is replaced on every bind to follow
            // the recycled view's current item.
            cvRoot.setOnClickListener {
                StatHelper.logStat(
                    "Открытие карточки градостроительного объекта с ленты (М)",
                    StatAttr().put(" ID градплана", urbanObject.id)
                )
                UrbanObjectsActivity.show(it.context, urbanObject)
            }

            cvRoot.elevation = 2.dpToPxF()
            tvUrbanObjectName.text = urbanObject.title
            urbanObject.cover?.preview?.let {
                ivImageAttachment.setVisibility(true)
                Glide.with(context)
                    .load(it)
                    .apply(RequestOptions().centerCrop())
                    .placeholder(R.drawable.bg_image_placeholder)
                    .into(ivImageAttachment)
            } ?: run {
                // Clearing cancels any pending load from an earlier bind of this recycled view, so
                // a previous object's picture cannot arrive after the image view is hidden.
                Glide.with(context).clear(ivImageAttachment)
                ivImageAttachment.setVisibility(false)
            }
        }
    }
}
