package soft.eac.videoeditor.common

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.style.LineBackgroundSpan
import android.view.Gravity
import android.widget.TextView
import kotlin.math.abs
import kotlin.math.sign

/**
 * A span that draws a filled round line rectangle behind text to highlight it.
 */
class BackgroundColorSpan2(
    private val tv: TextView,
    backgroundColor: Int,
    private val defaultTextSizePx: Float,
    /** padding expressed as a ratio relative to text size */
    private val paddingToTextSizeRatio: Float = 0.125f,
    gravityAlignment: Int = Gravity.CENTER
) : LineBackgroundSpan {
    private val rect = RectF()
    private val paint = Paint()
    private val paintStroke = Paint()
    private val path = Path()

    private var prevWidth = -1f
    private var prevLeft = -1f
    private var prevRight = -1f
    private var prevBottom = -1f
    private var prevTop = -1f
    /**
     * Only the horizontal bits are kept, so CENTER becomes CENTER_HORIZONTAL and takes the
     * centered branch; START and END reduce to LEFT and RIGHT.
     */
    private var gravityAlignment = gravityAlignment and Gravity.HORIZONTAL_GRAVITY_MASK

    init {
        // makes the text fill it's line height without any extra space on top or bottom
        tv.includeFontPadding = false
        paint.setColor(backgroundColor)
        paintStroke.setColor(backgroundColor)
    }

    /**
     * Example: 40px default size with ratio 0.125 gives 5px.
     */
    private val paddingForDefaultTextSize: Float
        get() = defaultTextSizePx * paddingToTextSizeRatio

    /** current text size / defaultTextSizePx */
    private fun getTextScale(currentPaint: Paint): Float {
        // defaultTextSizePx must be nonzero. Text drawn at 80px with a 40px default gives scale 2,
        // so padding doubles.
        return currentPaint.textSize / defaultTextSizePx
    }

    private fun getTagWidth(text: CharSequence, start: Int, end: Int, textPaint: Paint, padding: Float): Float {
        return textPaint.measureText(text, start, end) + padding + padding
    }

    /** Update padding & text line height according to font size */
    private fun updatePaddingAndShadowLayerRadius(padding: Float) {
        // update shadow layer radius to match visual padding size
        if (tv.getShadowRadius() != padding) {
            // A transparent color keeps the shadow itself invisible; only its radius changes.
            tv.setShadowLayer(padding, 0f, 0f, Color.TRANSPARENT)
        }

        // update TextView padding (needs to be an int)
        val paddingPx = padding.toInt()
        if (tv.getPaddingLeft() != paddingPx && tv.getPaddingRight() != paddingPx) {
            tv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            // Extra spacing equal to the padding leaves room for each line's background to extend
            // below its descent.
            tv.setLineSpacing(padding, 1f)
        }
    }

    override fun drawBackground(
        canvas: Canvas, textPaint: Paint, left: Int, right: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        lnum: Int
    ) {
        // font size dependent values, update each time
        val padding = paddingForDefaultTextSize * getTextScale(textPaint)
        updatePaddingAndShadowLayerRadius(padding)

        val tagWidth = getTagWidth(
            text = text,
            start = start,
            end = end,
            textPaint = textPaint,
            padding = padding
        )

        val fm = textPaint.getFontMetrics()

        // rect's height is highly rounded to give the "rounded corners line" effect
        // line height extended to include the padding on top and bottom
        rect.bottom = baseline + fm.descent + padding
        // only first line extended to include top padding, or else it seems off the screen
        val firstLineTopPadding = if (lnum == 0) padding else 0f
        rect.top = baseline + fm.ascent - firstLineTopPadding
        // A tenth of the rect height, e.g. 5px for a 50px tall line.
        val roundedCornersRadius = (rect.bottom - rect.top) / 10

        // multi-line line background stack horizontally : make adjacent rectangle's sides touches
        when (gravityAlignment) {
            Gravity.LEFT -> {
                rect.left = 0 - padding
                rect.right = rect.left + tagWidth
            }
            Gravity.RIGHT -> {
                rect.left = right - tagWidth + padding
                rect.right = right + padding
            }
            else -> {
                // Centered: the rect sits symmetrically in 0..right.
                rect.left = (right - tagWidth) / 2
                rect.right = right - rect.left
            }
        }

        // Later lines use the prev* values from the line above, so lines must be drawn in order
        // starting at lnum 0.
        if (lnum == 0) {
            // first line is drawn as a plain rounded rectangle
            canvas.drawRoundRect(rect, roundedCornersRadius, roundedCornersRadius, paint)
        } else {
            path.reset()

            // convex-shape that is the result of the combination of 2 rectangles : offset attenuates the curve
            val offset = -sign(tagWidth - prevWidth) * (roundedCornersRadius * 2f).coerceAtMost(
                    abs((tagWidth - prevWidth) / 2f)) / 2f

            // This outline covers the strip from the previous line's bottom to this rect, merging
            // both into one shape.
            path.moveTo(prevLeft, prevBottom - roundedCornersRadius)
            // With left gravity both left edges line up, so that side is a straight edge instead
            // of a curve.
            if (gravityAlignment != Gravity.LEFT) {
                path.cubicTo(
                    prevLeft, prevBottom - roundedCornersRadius,
                    prevLeft, rect.top,
                    prevLeft + offset, rect.top
                )
            } else {
                path.lineTo(prevLeft, prevBottom + roundedCornersRadius)
            }

            path.lineTo(rect.left - offset, rect.top)
            path.cubicTo(
                rect.left - offset, rect.top,
                rect.left, rect.top,
                rect.left, rect.top + roundedCornersRadius
            )
            path.lineTo(rect.left, rect.bottom - roundedCornersRadius)
            path.cubicTo(
                rect.left, rect.bottom - roundedCornersRadius,
                rect.left, rect.bottom,
                rect.left + roundedCornersRadius, rect.bottom
            )
            path.lineTo(rect.right - roundedCornersRadius, rect.bottom)
            path.cubicTo(
                rect.right - roundedCornersRadius, rect.bottom,
                rect.right, rect.bottom,
                rect.right, rect.bottom - roundedCornersRadius
            )

            path.lineTo(rect.right, rect.top + roundedCornersRadius)

            // With right gravity the right edges line up, so no curve is needed there.
            if (gravityAlignment != Gravity.RIGHT) {
                path.cubicTo(
                    rect.right, rect.top + roundedCornersRadius,
                    rect.right, rect.top,
                    rect.right + offset, rect.top
                )
                path.lineTo(prevRight - offset, rect.top)
                path.cubicTo(
                    prevRight - offset, rect.top,
                    prevRight, rect.top,
                    prevRight, prevBottom - roundedCornersRadius
                )
            } else {
                path.lineTo(prevRight, prevBottom - roundedCornersRadius)
            }

            path.cubicTo(
                prevRight, prevBottom - roundedCornersRadius,
                prevRight, prevBottom,
                prevRight - roundedCornersRadius, prevBottom
            )

            path.lineTo(prevLeft + roundedCornersRadius, prevBottom)
            path.cubicTo(
                prevLeft + roundedCornersRadius, prevBottom,
                prevLeft, prevBottom,
                prevLeft, rect.top - roundedCornersRadius
            )

            canvas.drawPath(path, paintStroke)
        }

        // Saved for the next line's joining shape.
        prevWidth = tagWidth
        prevLeft = rect.left
        prevRight = rect.right
        prevBottom = rect.bottom
        prevTop = rect.top
    }
}
