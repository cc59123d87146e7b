/*
 * A square image slot with camera and gallery buttons, a remove button and an image card. A tap on
 * either button records which one in isCallPhoto, then forwards to the listener given through
 * setOnClickListener. setImage(Uri) keeps the uri but loads it only while attached, and
 * onAttachedToWindow loads the kept uri, so a uri set earlier still shows. clearImage hides the
 * card, notifies onRemovedListener, then forgets the uri.
 */
package info.raldevex.ko.presentation.common.create.question

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import info.raldevex.ko.R
import info.raldevex.ko.app.ImageUtils
import info.raldevex.ko.databinding.ImageAttachmentViewBinding
import kotlin.math.max
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class ImageAttachmentView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ImageAttachmentViewBinding>(ImageAttachmentViewBinding::class.java, context, attrs, defStyleAttr) {

    var isCallPhoto: Boolean = false
        private set

    var url: Uri? = null
        private set

    private var onClickListener: OnClickListener? = null

    var onRemovedListener: ((ImageAttachmentView) -> Unit)? = null

    private val binding: ImageAttachmentViewBinding
        get() = viewBinding

    init {
        binding.ivPhoto.setOnClickListener { onClick(true) }
        binding.ivGallery.setOnClickListener { onClick(false) }

        binding.flRemove.setOnClickListener { clearImage() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // The result is always the height size: for width 300 and height 200, max gives 300,
        // capped to 200; for width 100 and height 200 it is 200.
        val maxSize = max(widthSize, heightSize).coerceAtMost(heightSize)
        val widthMeasureMaxSize = MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY)
        val heightMeasureMaxSize = MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureMaxSize, heightMeasureMaxSize)
        }
        setMeasuredDimension(widthMeasureMaxSize, heightMeasureMaxSize)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        url?.let { setImage(it) }
    }

    fun setImage(link: String) = setImage(Uri.parse(link))

    fun setImage(url: Uri) {
        this.url = url
        // When detached only the uri is kept, and onAttachedToWindow starts the load.
        if (!isAttachedToWindow) return
        ImageUtils.load(url, this) { source, t ->
            source?.bitmap?.let { setImage(it) }
            if (t != null) {
                setImage(ContextCompat.getDrawable(context, R.drawable.ic_cross_gray))
            }
        }
    }

    fun setImage(bitmap: Bitmap) {
        binding.ivImage.setImageBitmap(bitmap)
        binding.cvImage.visible(true)
    }

    // Stores the listener without calling super, so it fires only through the photo and gallery
    // buttons, not on taps on the view itself.
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }

    private fun setImage(drawable: Drawable?) {
        binding.ivImage.setImageDrawable(drawable)
        binding.cvImage.visible(drawable != null)
    }

    fun clearImage() {
        binding.cvImage.visible(false)
        onRemovedListener?.invoke(this)
        // Cleared after the callback, so the listener still reads the old url.
        url = null
    }

    private fun onClick(callPhoto: Boolean) {
        isCallPhoto = callPhoto
        onClickListener?.onClick(this)
    }

}
