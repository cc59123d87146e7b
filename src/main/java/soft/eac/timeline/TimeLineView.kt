/*
 * Shows a FrameLayout of TimeTrack child views placed along a horizontal time axis, where x =
 * startPixel + time / msPerPixel. Layout sizes and positions every track from that mapping.
 * Scrolling shifts startPixel and offsets the children directly, then only invalidates. Zooming
 * changes msPerPixel and requests a new layout. Touch events go to a gesture detector and a scale
 * detector, which drive scrolling, zooming and the click callbacks. trackEnd caches the
 * latest-ending track, so bounded moves can stop the content from leaving a gap at the right edge.
 */
package soft.eac.timeline

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * 时间线视图
 */
class TimeLineView : FrameLayout {

	companion object {
		/**
		 * msPerPixel is clamped to this range, so zoom stops at 1 ms per pixel in and 1000 ms per
		 * pixel out.
		 */
		private const val MS_PER_PX_MIN = 1.0f
		private const val MS_PER_PX_MAX = 1000.0f
	}

	private val tracks = mutableListOf<TimeTrack>()

	/**
	 * X position of time 0. Scrolling forward makes it negative, and bounded moves never let it
	 * exceed 0.
	 */
	private var startPixel = 0.0f
	/**
	 * Milliseconds covered by one pixel. With the default 10, a 1000 ms track is 100 px wide.
	 */
	private var msPerPixel = 10.0f

	var useMove = true
	var useScale = true

	private var clickListener: OnClickListener? = null
	private var clickEventListener: ((TimeLineView, MotionEvent) -> Unit)? = null
	private var longClickListener: OnLongClickListener? = null
	private var longClickEventListener: ((TimeLineView, MotionEvent) -> Unit)? = null

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
		: super(context, attrs, defStyleAttr)

	/**
	 * Draws each track child by translating the canvas to its position. Children whose right edge
	 * is left of 0, or whose left edge is beyond width, are skipped.
	 */
	override fun dispatchDraw(canvas: Canvas) {
		this.tracks.forEach {
			val left = it.view.left.toFloat()
			if (it.view.right < 0 || left > width) {
				return@forEach
			}
			val top = it.view.top.toFloat()
			canvas.translate(left, top)
			it.view.draw(canvas)
			canvas.translate(-left, -top)
		}
	}

	/**
	 * Only stores the listener. It is called from onSingleTapConfirmed, not by View's own click
	 * handling.
	 */
	override fun setOnClickListener(listener: OnClickListener?) {
		this.clickListener = listener
	}

	fun setOnClickListener(listener: ((TimeLineView, MotionEvent) -> Unit)? = null) {
		this.clickEventListener = listener
	}

	override fun setOnLongClickListener(listener: OnLongClickListener?) {
		this.longClickListener = listener
	}

	fun setOnLongClickListener(listener: ((TimeLineView, MotionEvent) -> Unit)? = null) {
		this.longClickEventListener = listener
	}

	/**
	 * The given bounds are ignored; positions come only from startPixel and msPerPixel.
	 */
	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		layoutChildren()
	}

	private fun exactly(size: Int): Int {
		return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
	}

	private fun layoutChildren() {
		if (this.tracks.isEmpty()) {
			return
		}
		this.tracks.forEach {
			if (it.view.visibility == GONE) {
				return@forEach
			}
			// Children without MarginLayoutParams get zero margins.
			val lp = it.view.layoutParams ?: MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)
			val margin = (lp as? MarginLayoutParams) ?: MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)

			// A negative width (match or wrap) means the width comes from duration. For example,
			// 2000 ms at 10 ms/px gives 200 px, minus the horizontal margins.
			val width = (if (lp.width > -1) lp.width else duration2px(it.duration).roundToInt()) -
					(margin.leftMargin + margin.rightMargin)
			val height = (if (lp.height > -1) lp.height else this.height) -
					(margin.topMargin + margin.bottomMargin)
			it.view.measure(exactly(width), exactly(height))

			// For example, start 500 ms, startPixel -30 and 10 ms/px give x = 20, plus the left
			// margin.
			val left = time2px(it.start).roundToInt() + margin.leftMargin
			val top = margin.topMargin
			val right = left + it.view.measuredWidth
			val bottom = top + it.view.measuredHeight
			it.view.layout(left, top, right, bottom)
		}
	}

	fun duration2px(duration: Long): Float {
		return duration / msPerPixel
	}

	fun px2duration(px: Float): Long {
		return (px * msPerPixel).roundToLong()
	}

	fun time2px(time: Long): Float {
		return startPixel + duration2px(time)
	}

	fun px2time(px: Float): Long {
		return px2duration(px - startPixel)
	}

	private var trackEnd: TimeTrack? = null

	/**
	 * Width in pixels from time 0 to the latest track end, independent of scrolling. It is 0 with
	 * no tracks.
	 */
	fun maxTrackPxDuration(): Float {
		return trackEnd?.let { time2px(it.end()) - startPixel } ?: 0.0f
	}

	/**
	 * With checkBound, time 0 never moves right of the left edge, and a last track ending before
	 * the right edge is pulled back by at most -startPixel. dis ends up as the movement actually
	 * applied.
	 */
	fun moveX(distance: Float, checkBound: Boolean = false) {
		var dis = distance
		startPixel += dis
		if (checkBound) {
			if (startPixel > 0) {
				dis -= startPixel
				startPixel = 0.0f
			} else {
				this.trackEnd?.let {
					val end = time2px(it.end())
					if (end < width) {
						val dd = min(width - end, -startPixel)
						startPixel += dd
						dis += dd
					}
				}
			}
		}
		if (dis == 0.0f) {
			return
		}
		// Uses the difference of rounded positions, so fractional moves match layout. For example,
		// startPixel going from -0.4 to -1.0 gives -1 - 0 = -1 px.
		val d = startPixel.roundToInt() - (startPixel - dis).roundToInt()
		this.tracks.forEach {
			it.view.left += d
			it.view.right += d
		}
		invalidate()
	}

	/**
	 * The time under focus is taken before the zoom, then moveX brings it back under focus. With
	 * checkBound, if content that filled the width shrinks narrower, it recurses to rescale. For
	 * example, maxPx 1200 and m 800 give 1.5.
	 */
	fun scaleX(scale: Float, checkBound: Boolean = false, focus: Float = width * 0.5f) {
		if (scale == 0.0f) {
			return
		}
		val maxPx = if (checkBound) maxTrackPxDuration() else 0.0f
		val focusTime = px2duration(focus - startPixel)
		msPerPixel(msPerPixel / abs(scale))
		moveX(focus - (duration2px(focusTime) + startPixel), true)
		if (checkBound && maxPx >= width) {
			val m = maxTrackPxDuration()
			if (m > 0.0f && m < width) {
				scaleX(maxPx / m, true, focus)
			}
		}
	}

	fun msPerPixel(): Float {
		return this.msPerPixel
	}

	/**
	 * An unchanged value skips requestLayout.
	 */
	fun msPerPixel(msPerPixel: Float) {
		val value = min(max(msPerPixel, MS_PER_PX_MIN), MS_PER_PX_MAX)
		if (this.msPerPixel == value) {
			return
		}
		this.msPerPixel = value
		requestLayout()
	}

	fun startPixel(): Float {
		return startPixel
	}

	fun startPixel(start: Float) {
		startPixel = start
		requestLayout()
	}

	fun updateEndTrack() {
		updateEndTrack(null)
	}

	/**
	 * On equal ends, the later track wins. Returns null when there are no tracks.
	 */
	fun findEndTrack(): TimeTrack? {
		var track: TimeTrack? = null
		this.tracks.forEach {
			if (track == null) {
				track = it
			} else if (track!!.end() > it.end()) {
				return@forEach
			}
			track = it
		}
		return track
	}

	/**
	 * A given track is compared only against the cache, and a strictly later cached end is kept.
	 * null triggers a full rescan.
	 */
	private fun updateEndTrack(track: TimeTrack?) {
		val newEnd = if (track == null) {
			findEndTrack()
		} else {
			var end = this.trackEnd
			if (end != null && end.end() <= track.end()) {
				end = null
			}
			end ?: track
		}
		this.trackEnd = newEnd
	}

	fun addTrack(track: TimeTrack, index: Int = -1) {
		if (index < 0) {
			this.tracks.add(track)
			addView(track.view)
		} else {
			this.tracks.add(index, track)
			addView(track.view, index)
		}
		updateEndTrack(track)
		requestLayout()
	}

	fun addTracks(tracks: List<TimeTrack>,
	              index: Int = -1) {
		if (index < 0) {
			this.tracks.addAll(tracks)
			tracks.forEach {
				addView(it.view)
			}
		} else {
			this.tracks.addAll(index, tracks)
			tracks.forEachIndexed { i, track ->
				addView(track.view, i + index)
			}
		}
		updateEndTrack(null)
		requestLayout()
	}

	private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

		override fun onScroll(e1: MotionEvent?, e2: MotionEvent,
		                      distanceX: Float, distanceY: Float): Boolean {
			if (useMove) {
				// distanceX is the previous minus the current position, so negating it moves
				// content with the finger.
				moveX(-distanceX, true)
			}
			return useMove
		}

		override fun onLongPress(e: MotionEvent) {
			log("onLongPress")
			this@TimeLineView.longClickListener?.onLongClick(this@TimeLineView)
			this@TimeLineView.longClickEventListener?.invoke(this@TimeLineView, e)
		}

		override fun onFling(e1: MotionEvent?, e2: MotionEvent,
		                     velocityX: Float, velocityY: Float): Boolean {
			log("onFling => X:$velocityX; Y:$velocityY")
			return super.onFling(e1, e2, velocityX, velocityY)
		}

		// Both listeners run when both are set. Returns true if either exists.
		override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
			var handle = false
			this@TimeLineView.clickListener?.let {
				handle = true
				it.onClick(this@TimeLineView)
			}
			this@TimeLineView.clickEventListener?.let {
				handle = true
				it.invoke(this@TimeLineView, e)
			}
			return handle
		}

		override fun onDoubleTap(e: MotionEvent): Boolean {
			log("onDoubleTap")
			return super.onDoubleTap(e)
		}

	}

	/**
	 * Must be declared after gestureListener, because property initializers run in order.
	 */
	private val gestureDetector = GestureDetector(context, gestureListener)

	private val scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

		override fun onScale(detector: ScaleGestureDetector): Boolean {
			if (useScale) {
				scaleX(detector.scaleFactor, true, detector.focusX)
			}
			return useScale
		}

		override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
			log("onScaleBegin")
			return true
		}

		override fun onScaleEnd(detector: ScaleGestureDetector) {
			log("onScaleEnd")
		}

	}

	private val scaleGestureDetector = ScaleGestureDetector(context, scaleGestureListener)

	private val touchListener = OnTouchListener { _, event ->
		if (event == null) {
			return@OnTouchListener false
		}
		// The gesture detector always runs first, so both detectors see every event.
		val handled = gestureDetector.onTouchEvent(event)
		scaleGestureDetector.onTouchEvent(event) || handled
	}

	// Runs after the listeners above are initialized
	init {
		// ViewGroups skip their own drawing by default; this turns it back on.
		setWillNotDraw(false)
		setOnTouchListener(touchListener)
	}

	private fun log(msg: String) {
		println("TLV: $msg")
	}

}
