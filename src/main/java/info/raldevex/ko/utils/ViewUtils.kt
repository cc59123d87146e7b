/*
 * Extension helpers for Android views: Glide-based image loading, RecyclerView paging, animated
 * clicks and backgrounds, and window-inset handling. The RemoteImage overload of setImage reads
 * the mime type and hands the URL to setGif, setLottie or the URL overload of setImage. The Glide
 * loaders catch IllegalArgumentException and the Lottie helper catches any Exception, printing the
 * stack trace so a failed load leaves the view as it was. ViewCompat keeps one insets listener per
 * view, so setSystemBarPadding and marginFromNavigationBar replace each other's listener on the
 * same view.
 */
package info.raldevex.ko.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import info.raldevex.ko.R
import info.raldevex.ko.data.model.design.RemoteImage
import info.raldevex.ko.presentation.common.dpToPx

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick

/**
 * Crossfade and placeholder exclude each other: with isCrossfade true no placeholder is set, and a
 * placeholder of 0 means no placeholder at all.
 */
fun ImageView.setImage(
    url: String?,
    placeholder: Int = R.drawable.image_placeholder,
    isCrossfade: Boolean = false,
) {
    try {
        val request = Glide.with(context)
            .load(url)

        if (isCrossfade) {
            request.transition(DrawableTransitionOptions.withCrossFade())
        } else if (placeholder != 0) {
            request.placeholder(placeholder)
        }

        // Both callbacks return false, so Glide still puts the drawable or error into the view
        // itself; a successful load also makes the view visible.
        request.addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                visible(true)
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ) = false
        }).into(this)
    } catch(e: IllegalArgumentException) {
        e.printStackTrace()
    }
}

fun ImageView.setGif(url: String?) {
    try {
        Glide.with(context)
            .asGif()
            .placeholder(R.drawable.image_placeholder)
            .load(url)
            .into(this)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}

fun ImageView.setLottie(url: String?, repeatCount: Int?) {
    try {
        // Any ImageView that is not a LottieAnimationView throws here; the catch below turns that
        // into a printed stack trace.
        val anim = (this as? LottieAnimationView)
            ?: error("View is not LottieAnimationView")
        anim.setAnimationFromUrl(url)
        // Null keeps the view's current repeat count, a negative value such as -1 loops forever,
        // and 3 gives three repeats.
        if (repeatCount != null) anim.repeatCount = if (repeatCount < 0) ValueAnimator.INFINITE else repeatCount
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun ImageView.setImage(
    image: RemoteImage?,
    placeholder: Int = R.drawable.image_placeholder,
    isCrossfade: Boolean = false,
) {
    // A null image does nothing. For example, "image/gif" goes to setGif, "application/json" goes
    // to Lottie, and a null or other mime falls back to a static load.
    if (image != null) {
        if (image.mime?.contains("/gif") == true) setGif(image.url)
        else if (image.mime?.contains("application/json") == true) setLottie(image.url, image.replayCount)
        else setImage(image.url, placeholder, isCrossfade)
    }
}

fun RecyclerView.onLastItemShow(block: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // This is checked on every scroll event; a GridLayoutManager passes because it extends
            // LinearLayoutManager.
            val manager = (recyclerView.layoutManager as? LinearLayoutManager)
                ?: error("LayoutManager is not LinearLayoutManager")
            val totalItemCount = manager.itemCount
            // Triggers when the last visible item is within 5 positions of the end
            val hasLastItem = manager.findLastVisibleItemPosition() + 5 >= totalItemCount
            // The size guard matters for an empty list: -1 + 5 >= 0 would otherwise fire. With 20
            // items and position 15 visible, 20 >= 20 fires, and block can run again on each later
            // scroll while still near the end.
            if (totalItemCount > 0 && hasLastItem) {
                block()
            }
        }
    })
}

/**
 * Clicks are throttled by delay. onClick runs only after scaleUpX ends, about 200 ms after the
 * tap: 100 ms shrinking to 95% and then 100 ms back to full size. The Y animators run alongside
 * without listeners.
 */
fun View.setThrottlingClickWithAnim(delay: Long = 1000L, onClick: () -> Unit) {
    setThrottlingClick(delay) {
        val scaleDownX = ObjectAnimator.ofFloat(this, "scaleX", 0.95f)
        val scaleDownY = ObjectAnimator.ofFloat(this, "scaleY", 0.95f)
        val scaleUpX = ObjectAnimator.ofFloat(this, "scaleX", 1f)
        val scaleUpY = ObjectAnimator.ofFloat(this, "scaleY", 1f)

        scaleDownX.duration = 100
        scaleDownY.duration = 100
        scaleUpX.duration = 100
        scaleUpY.duration = 100

        scaleDownX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                scaleUpX.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        onClick()
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                scaleUpX.start()
                scaleUpY.start()
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        scaleDownX.start()
        scaleDownY.start()
    }
}

/**
 * The ARGB animator blends each channel. Equal colors return at once, so onEnd is not called in
 * that case.
 */
fun View.animateBackgroundColor(
    fromColor: Int,
    toColor: Int,
    duration: Long = 300L,
    onEnd: ((Animator) -> Unit)? = null
) {
    if (fromColor == toColor) return

    val colorAnimator = ValueAnimator.ofArgb(fromColor, toColor)
    colorAnimator.duration = duration
    colorAnimator.addUpdateListener { animator ->
        val color = animator.animatedValue as Int
        // CardView holds its color in its card background, so it is set through
        // setCardBackgroundColor.
        if (this is CardView) {
            this.setCardBackgroundColor(color)
        } else {
            this.setBackgroundColor(color)
        }
    }

    if (onEnd != null) {
        colorAnimator.addListener(object : Animator.AnimatorListener {
            // Android calls onAnimationEnd after a cancel too, so onEnd also runs when the
            // animator is cancelled.
            override fun onAnimationEnd(animation: Animator) { onEnd.invoke(animation) }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
    colorAnimator.start()
}

fun View.setSystemBarPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the top padding takes the system bar inset; start, end and bottom keep this view's
        // current padding.
        v.setPadding(
            paddingStart,
            systemBars.top,
            paddingEnd,
            paddingBottom
        )
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}

fun View.marginFromNavigationBar(additionalMarginBottomDp: Int = 0) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val keyboard = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // For example, a 800 px keyboard, a 48 px bar and 16 dp at density 2 give max(800, 48)
            // + 32 = 832 px.
            bottomMargin =
                Math.max(keyboard.bottom, bars.bottom) + additionalMarginBottomDp.dpToPx()
        }

        // Returning CONSUMED keeps these insets from reaching child views.
        WindowInsetsCompat.CONSUMED
    }
}
