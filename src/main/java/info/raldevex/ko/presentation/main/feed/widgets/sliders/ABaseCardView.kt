/*
 * Gives card views in slider widgets a shared way to load a title image. The layout comes either
 * from a layout id or from a view binding class, and both are passed straight to ABaseView.
 * setImage loads into the view with id ivTitleImage and does nothing when the layout has no such
 * view.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import info.raldevex.ko.R

import soft.eac.appmvptemplate.views.ABaseView

abstract class ABaseCardView : ABaseView<ViewBinding> {

    @JvmOverloads
    constructor(
        layoutId: Int,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) :
            super(layoutId, context, attrs, defStyleAttr)

    @JvmOverloads
    constructor(
        viewBinding: Class<*>,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) :
            super(viewBinding, context, attrs, defStyleAttr)

    /**
     * Looked up once during construction; stays null when the inflated layout has no ivTitleImage
     * view.
     */
    private val ivTitleImage = findViewById<ImageView>(R.id.ivTitleImage)

    fun setImage(imageUrl: String?) {
        // Cards without a title image view return here, so setImage is a no-op for them.
        val imageView = ivTitleImage ?: return
        // The request center-crops the image, caches the transformed resource on disk and shows
        // the placeholder until loading finishes. A null URL skips the request and instead clears
        // the view, removing any earlier image.
        if (imageUrl == null || Glide.with(context)
                .load(imageUrl)
                .apply(RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.bg_image_placeholder)
                .into(imageView) == null
        ) {
            Glide.with(context)
                .clear(imageView)
        }
    }
}
