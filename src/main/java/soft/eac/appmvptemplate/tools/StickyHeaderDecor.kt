/*
 * Draws a pinned copy of the current section header over a RecyclerView and can fade it out. On
 * each pass, onDrawOver takes the first header child, looks up or renders its bitmap in a cache
 * keyed by decorationIndex, and picks which bitmap to draw and at what offset. draw then starts a
 * ValueAnimator whose updates store an alpha and invalidate the list. The next pass reads that
 * alpha without restarting the fade.
 */
package soft.eac.appmvptemplate.tools

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * clazz is matched against both the child view and its holder, so either may implement Indexed.
 */
class StickyHeaderDecor<T : StickyHeaderDecor.Indexed>(
    private val clazz: Class<T>, private val fadeoutDelay: Long = 0L,
    private val fadeoutTime: Long = 0L
) : RecyclerView.ItemDecoration() {
    /**
     * This is the last bitmap handed to draw. It is redrawn when no header is visible, and it is
     * returned instead of a render when a view is detached.
     */
    private var lastBitmap: Bitmap? = null

    /**
     * Each entry links to the entry added before it, so prev follows insertion order.
     */
    private data class Cache(val hash: String, val bitmap: Bitmap, val prev: Cache?) {
        /**
         * Counts earlier entries by recursion: the first entry added gives 0 and the third gives
         * 2.
         */
        fun countPrev(): Int {
            return prev?.countPrev()?.plus(1) ?: 0
        }
    }

    interface Indexed {
        val decorationIndex: String
    }

    private fun RecyclerView.ViewHolder.drawToBitmap(def: Bitmap?) : Bitmap? {
        return if(itemView.isAttachedToWindow) itemView.drawToBitmap() else def
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val caches: MutableList<Cache> = mutableListOf()

    /**
     * Stays at -1 until the first animator update, and a negative value keeps the paint opaque.
     */
    @Volatile
    private var alphaFromAnimator = -1
    private var animator: ValueAnimator? = null
    /**
     * Each animator update sets this flag and the next onDrawOver clears it.
     */
    private val drawFromAnimator = AtomicBoolean()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Resetting alpha shows a header that an earlier pass hid.
        val sequence = parent.children.map(parent::getChildViewHolder)
            .filter { it != null && (clazz.isInstance(it.itemView) || clazz.isInstance(it)) }
        sequence.forEach{it?.itemView?.alpha = 1f}
        val firstHolder = sequence.firstOrNull()

        // While fading out, draw with the animated alpha and do not restart the fadeout
        val draw4View = if (!drawFromAnimator.get() ||alphaFromAnimator<0) {
            paint.alpha = 255
            parent
        } else{
            paint.alpha = alphaFromAnimator
            null
        }
        drawFromAnimator.set(false)

        // With no header on screen, the last drawn bitmap is repeated at the top.
        if (firstHolder == null) {
            return draw(c, lastBitmap, draw4View, 0f)
        }

        // The filter ensures that one of the two is an instance of clazz, which is Indexed.
        val index = ((firstHolder.itemView as? Indexed) ?: (firstHolder as Indexed)).decorationIndex
        val y = firstHolder.itemView.y

        var cache = getCacheByHash(index)
        val bitmap = when {
            // At or below the top, the previous entry's header is drawn. A null cache also passes
            // the check and is rendered and cached first. The first entry has no predecessor, so
            // nothing is drawn.
            y >= 0f -> {
                if (cache?.countPrev() != 0) {
                    if (cache != null) {
                        cache.prev?.bitmap
                    } else {
                        val bitmap = firstHolder.drawToBitmap(lastBitmap)
                        if (bitmap != null) {
                            cache = addCacheByHash(index, bitmap)
                            cache.prev?.bitmap
                        } else {
                            null
                        }
                    }
                } else {
                    cancelAnimator()
                    return
                }
            }
            cache != null -> {
                cache.bitmap
            }
            else -> null
        } ?: firstHolder.drawToBitmap(lastBitmap)?.apply {
            // Any miss renders the holder and caches the result.
            addCacheByHash(index, this)
        }

        // The real header is hidden while the decoration stands in for it above the top.
        firstHolder.itemView.alpha = if(y<0) 0f else 1f

        // Push the sticky header up while the next header approaches it
        val h = (bitmap?.height ?: 0).toFloat()
        // Between 0 and h the drawn header slides up; for example, h 40 and y 10 gives -30.
        val y2 = when {
            y < 0 -> 0f
            y > h -> 0f
            else -> y - h
        }

        // A header below the top with no earlier entry has nothing to pin above it.
        if (y > 0 && cache?.prev == null) {
            cancelAnimator()
            return
        }
        draw(c, bitmap, draw4View, y2)

    }

    /**
     * Clearing the list breaks the chain, so later entries start with no predecessor.
     */
    fun clearCache() {
        synchronized(caches) {
            lastBitmap = null
            caches.clear()
        }
    }

    private fun getCacheByHash(hash: String): Cache? {
        return synchronized(caches) { caches.firstOrNull { it.hash == hash } }
    }

    private fun addCacheByHash(hash: String, bitmap: Bitmap): Cache {
        return synchronized(caches) {
            Cache(hash, bitmap, caches.lastOrNull()).also {
                caches.add(it)
            }
        }
    }

    private fun draw(c: Canvas, bitmap: Bitmap?, draw4View: RecyclerView?, y: Float) {
        // lastBitmap is stored before the null check, so a null bitmap also clears it.
        lastBitmap = bitmap
        bitmap ?: return
        c.drawBitmap(bitmap, 0f, y, paint)
        // Animated redraws pass null here, so only ordinary passes restart the fade.
        if ((fadeoutDelay > 0 || fadeoutTime > 0) && draw4View != null)
            onStartFadeout(draw4View)
    }

    private fun onStartFadeout(draw4View: RecyclerView) {
        cancelAnimator()

        // Each step invalidates the list so that onDrawOver repaints with the new alpha.
        animator = ValueAnimator.ofInt(255, 0).apply {
            startDelay = fadeoutDelay
            duration = fadeoutTime
            addUpdateListener {
                alphaFromAnimator = it.animatedValue as Int
                drawFromAnimator.set(true)
                draw4View.invalidate()
            }
        }.also { it.start() }
    }

    private fun cancelAnimator() {
        animator?.let {
            animator = null
            it.cancel()
        }
    }

}
