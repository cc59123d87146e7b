/*
 * Shows an editable text overlay whose whole text sits on one background-color span, framed by a
 * delete handle and a move handle. The owner wires behavior in through bind and the onActive
 * property; the view only forwards touches and reports them. Drags on the text field go to an
 * IDragListener as raw-screen deltas, while move-handle touches go unchanged to the scale
 * callback, which can use center, constAngleMove and angle to work out rotation. Color, gravity
 * and text edits all pass through applySpannable so the span keeps covering the full text.
 */
package soft.eac.videoeditor.views

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import kotlin.math.atan
import soft.eac.videoeditor.R
import soft.eac.videoeditor.databinding.ViewTextStickerBinding

class TextStickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lets a listener implement only onDragMove; start and stop do nothing by default.
     */
    abstract class ADragListener : IDragListener {
        override fun onDragStart(view: TextStickerView) {
        }

        override fun onDragStop(view: TextStickerView) {
        }
    }

    interface IDragListener {
        fun onDragStart(view: TextStickerView)
        fun onDragMove(view: TextStickerView, dx: Float, dy: Float)
        fun onDragStop(view: TextStickerView)
    }

    /**
     * map matches only exact CENTER or END values; any other gravity, including combined vertical
     * bits, falls back to LEFT.
     */
    enum class TextGravity(val value: Int) {
        LEFT(Gravity.START),
        CENTER(Gravity.CENTER),
        RIGHT(Gravity.END);

        companion object {
            fun map(value: Int): TextGravity = when (value) {
                Gravity.CENTER -> CENTER
                Gravity.END -> RIGHT
                else -> LEFT
            }
        }
    }

    private val binding = ViewTextStickerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept so applySpannable can remove it before adding the next; only one background span exists
     * at a time.
     */
    private var span: BackgroundColorSpan? = null
    private var onDelete: ((view: View) -> Unit)? = null
    private var onScale: ((view: TextStickerView, event: MotionEvent) -> Unit)? = null
    private var onMove: IDragListener? = null
    /**
     * Called with the focus state, and with false after delete; when null, focus changes just show
     * the edit tools.
     */
    var onActive: ((view: TextStickerView, isActive:Boolean) -> Unit)? = null

    /**
     * True while applySpannable runs; an onTextChanged during it clears it instead of reapplying
     * the span.
     */
    private var isApplySpannable = false
    /**
     * Defaults to white; 0 gives a fully transparent span.
     */
    var textBackgroundColor = Color.WHITE
        set(value) {
            field = value
            applySpannable()
        }

    var textGravity
        get() = binding.etText.gravity
        set(value) {
            binding.etText.gravity = value
            applySpannable()
        }

    var textColor
        get() = binding.etText.currentTextColor
        set(value) {
            binding.etText.setTextColor(value)
        }

    var typeface: Typeface
        get() = binding.etText.typeface
        set(value) {
            binding.etText.typeface = value
        }

    init {
        binding.flDelete.setOnClickListener {
            // Delete is reported first, then the sticker is marked inactive.
            onDelete?.invoke(this)
            onActive?.invoke(this, false)
        }

        binding.flMove.setOnTouchListener { _, event ->
            if (event == null)
                return@setOnTouchListener false

            val callback = onScale
            // Returning true claims the gesture so later MOVE and UP events keep reaching this
            // handle.
            if (callback != null) {
                callback(this, event)
                true
            } else false
        }

        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // SPAN_EXCLUSIVE_EXCLUSIVE does not grow over text typed at its end, so each edit
            // rebuilds the span: "ab" spanned 0..2 becomes "abc" spanned 0..3.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isApplySpannable) {
                    isApplySpannable = false
                } else {
                    println("doOnTextChanged => text:$s; start:$start; before:$before; count:$count")
                    applySpannable()
                }
            }
        })

        binding.etText.setOnTouchListener(object : View.OnTouchListener {

            var isDragActivated = false

            var lastX = 0f
            var lastY = 0f

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event == null)
                    return false

                // Raw screen coordinates stay steady while the sticker itself is translated by the
                // drag.
                val eventX = event.rawX
                val eventY = event.rawY

                when (event.actionMasked) {
                    MotionEvent.ACTION_MOVE -> {
                        // A plain tap never reaches onDragStart, but its UP still calls
                        // onDragStop.
                        if (!isDragActivated) {
                            isDragActivated = true
                            onMove?.onDragStart(this@TextStickerView)
                        }
                        // lastX/lastY come from the previous event, DOWN included: DOWN at (100,
                        // 200) then MOVE at (110, 195) reports dx 10, dy -5.
                        onMove?.onDragMove(this@TextStickerView, eventX - lastX, eventY - lastY)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isDragActivated = false
                        onMove?.onDragStop(this@TextStickerView)
                    }
                }

                lastX = eventX
                lastY = eventY

                // Not consuming the touch lets the text field still handle cursor placement and
                // focus.
                return false
            }

        })

        binding.etText.setOnFocusChangeListener { _, hasFocus ->
            if (onActive != null) {
                onActive?.invoke(this, hasFocus)
            } else {
                showEditTools(true)
            }
        }
    }

    fun bind(
        onDelete: (view: View) -> Unit,
        onScale: (view: TextStickerView, event: MotionEvent) -> Unit,
        onMove: IDragListener
    ) {
        this.onDelete = onDelete
        this.onScale = onScale
        this.onMove = onMove
    }

    fun showEditTools(value: Boolean) {
        binding.flRoot.background =
            if (value) ContextCompat.getDrawable(context, R.drawable.shape_sticker_tools) else null
        binding.flDelete.visibility = if (value) View.VISIBLE else View.GONE
        binding.flMove.visibility = if (value) View.VISIBLE else View.GONE
        invalidate()
    }

    fun unFocus() {
        binding.etText.clearFocus()
    }

    fun getText(): String {
        return binding.etText.text?.toString() ?: ""
    }

    /**
     * Repeated calls compound: 40 px scaled by 1.1 twice gives 48.4 px.
     */
    fun scaleTextSize(value: Float) {
        binding.etText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            binding.etText.textSize * value
        )
    }

    /**
     * Parent coordinates: left 100, width 200, translationX 30 gives x 230 before shiftX; rotation
     * and scale are not included.
     */
    fun center(shiftX: Int = 0, shiftY: Int = 0): PointF {
        return PointF(
            this.left + this.width * 0.5f + this.translationX + shiftX,
            this.top + this.height * 0.5f + this.translationY + shiftY
        )
    }

    fun constAngleMove(center: PointF, shiftX: Int = 0, shiftY: Int = 0): Double {
        return angle(
            center,
            this.left + binding.flMove.left + binding.flMove.width * 0.5f + this.translationX + shiftX,
            this.top + binding.flMove.top + binding.flMove.height * 0.5f + this.translationY + shiftY
        )
    }

    /**
     * Degrees between 0 and 360 that grow clockwise on screen, since y points down; relative to
     * center, (10, 10) gives 45, (-10, 10) 135, (-10, -10) 225, (10, -10) 315. When x equals cx
     * the slope is set to 0 to avoid dividing by zero, and the y test yields 90 below center or
     * 270 above.
     */
    fun angle(center: PointF, x: Float, y: Float): Double {
        val cx = center.x
        val cy = center.y
        val tan = if (x - cx != 0f) (y - cy) / (x - cx) else 0f
        var result = Math.toDegrees(atan(tan.toDouble()))
        result = if (y >= cy) {
            if (x >= cx) {
                if (result == 0.0) 90.0 else result
            } else 180 + result
        } else {
            if (x >= cx) {
                if (result == 0.0) 270.0 else 360 + result
            } else 180 + result
        }
        return result
    }

    /**
     * Swaps the old span for one covering the whole current text in the current color.
     */
    private fun applySpannable() {
        isApplySpannable = true
        val text = binding.etText.text
        if (text != null) {
            val span = this.span
            if (span != null)
                text.removeSpan(span)
            val newSpan = BackgroundColorSpan(textBackgroundColor)
            text.setSpan(
                newSpan,
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.span = newSpan
        }
        isApplySpannable = false
    }

}
