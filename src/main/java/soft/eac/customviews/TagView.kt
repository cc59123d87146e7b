/*
 * A two-state tag chip built from two stacked BgShapeView backgrounds inside an inner FrameLayout,
 * each wrapping its own TextView. bg1 styles the unchecked state and bg2 the checked one. Setting
 * isChecked shows one of them and hides the other, which swaps the styled copy of the title.
 * Styling comes from the TagView XML attributes in init and can be changed later through the
 * setters, which route to bg1, to bg2 or to both text views.
 */
package soft.eac.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Data item passed to bind; id defaults to an empty string, and isChecked is mutable so the
     * view can write its state back.
     */
    class Tag(
        val title: String,
        val id: String = ""
    ) {

        var isChecked = false
    }

    private val bg1: BgShapeView
    private val bg2: BgShapeView

    /**
     * The state is not stored but read from bg2's visibility. The setter also mirrors the value
     * into the bound Tag, if there is one, so binding that Tag again restores it.
     */
    var isChecked: Boolean
        get() = bg2.visibility == View.VISIBLE
        set(value) {
            tag?.isChecked = value
            bg1.visibility = if (value) View.GONE else View.VISIBLE
            bg2.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Both text views always get the same string; the getter reads the first one.
     */
    var title: String
        get() = text.first().text.toString()
        set(value) {
            text.forEach { it.text = value }
        }

    var tag: Tag? = null

    /**
     * bg1 is added before bg2, so bg2 is drawn on top of it.
     */
    init {
        val container = FrameLayout(context)

        bg1 = BgShapeView(context)
        bg1.addView(TextView(context), layoutParams())
        container.addView(bg1, layoutParams())

        bg2 = BgShapeView(context)
        bg2.addView(TextView(context), layoutParams())
        container.addView(bg2, layoutParams())

        addView(container, layoutParams())

        // Attributes are applied in a fixed order: backgrounds and text colours first, then
        // margins, title and check state. The text size comes last and is applied only when it is
        // positive, so a missing or zero value keeps the TextView default. Missing colours fall
        // back to black.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView)

        try {
            typedArray.getString(R.styleable.TagView_uncheckedBgColors)?.let {
                setUncheckedBgColors(it)
            }

            typedArray.getString(R.styleable.TagView_uncheckedBgCorners)?.let {
                setUncheckedBgCorners(it)
            }

            typedArray.getString(R.styleable.TagView_uncheckedBgPaddings)?.let {
                setUncheckedBgPaddings(it)
            }

            setUncheckedTextColor(typedArray.getColor(R.styleable.TagView_uncheckedTextColor, Color.BLACK))

            typedArray.getString(R.styleable.TagView_checkedBgColors)?.let {
                setCheckedBgColors(it)
            }

            typedArray.getString(R.styleable.TagView_checkedBgCorners)?.let {
                setCheckedBgCorners(it)
            }

            typedArray.getString(R.styleable.TagView_checkedBgPaddings)?.let {
                setCheckedBgPaddings(it)
            }

            var l = typedArray.getDimensionPixelSize(R.styleable.TagView_leftTextMargin, 0)
            var t = typedArray.getDimensionPixelSize(R.styleable.TagView_topTextMargin, 0)
            var r = typedArray.getDimensionPixelSize(R.styleable.TagView_rightTextMargin, 0)
            var b = typedArray.getDimensionPixelSize(R.styleable.TagView_bottomTextMargin, 0)
            setTextMargins(l , t, r, b)

            setCheckedTextColor(typedArray.getColor(R.styleable.TagView_checkedTextColor, Color.BLACK))

            typedArray.getString(R.styleable.TagView_title)?.let {
                title = it
            }

            isChecked = typedArray.getBoolean(R.styleable.TagView_isChecked, false)

            val textSize = typedArray.getDimensionPixelSize(R.styleable.TagView_textSize, 0)
            if (textSize > 0) {
                setTextSize(textSize)
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun bind(tag: Tag) {
        this.tag = tag
        title = tag.title
        isChecked = tag.isChecked
    }

    /**
     * Takes raw pixels, which matches the getDimensionPixelSize value read in init. The Float
     * overload calls TextView.setTextSize(float), which uses scaled-pixel units.
     */
    fun setTextSize(value: Int) {
        text.forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }
    }

    fun setTextSize(value: Float) {
        text.forEach {
            it.setTextSize(value)
        }
    }

    /**
     * Colours the first collected text view, which is treated as the unchecked one;
     * setCheckedTextColor colours the last.
     */
    fun setUncheckedTextColor(@ColorInt color: Int) {
        text.first().setTextColor(color)
    }

    fun setCheckedTextColor(@ColorInt color: Int) {
        text.last().setTextColor(color)
    }

    /**
     * The cast needs each TextView to hold MarginLayoutParams, as the FrameLayout params given in
     * init do. Reassigning layoutParams makes the new margins take effect.
     */
    fun setTextMargins(left: Int, top: Int, right: Int, bottom: Int) {
        text.forEach {
            val lp = (it.layoutParams as MarginLayoutParams).apply {
                setMargins(left, top, right, bottom)
            }
            it.layoutParams = lp
        }
    }

    /**
     * Each value is converted with BgShapeView.dp2px and then truncated toward zero by toInt.
     */
    fun setTextMargins(left: Float, top: Float, right: Float, bottom: Float) {
        setTextMargins(
            left = BgShapeView.dp2px(left, context).toInt(),
            top = BgShapeView.dp2px(top, context).toInt(),
            right = BgShapeView.dp2px(right, context).toInt(),
            bottom = BgShapeView.dp2px(bottom, context).toInt()
        )
    }

    fun setUncheckedBgColors(value: String) {
        bg1.setColors(value)
    }

    fun setCheckedBgColors(value: String) {
        bg2.setColors(value)
    }

    fun setUncheckedBgCorners(value: String) {
        bg1.setCorners(value)
    }

    fun setCheckedBgCorners(value: String) {
        bg2.setCorners(value)
    }

    fun setUncheckedBgPaddings(value: String) {
        bg1.setPaddings(value)
    }

    fun setCheckedBgPaddings(value: String) {
        bg2.setPaddings(value)
    }

    /**
     * Recomputed on every access from RollerView's childViews for this view, so no list is cached.
     */
    private val text: List<TextView>
        get() = with(RollerView) { childViews(TextView::class.java) }

    private fun layoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }
}
