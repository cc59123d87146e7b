/*
 * Builds a row of tappable stars for entering a score and keeps the row in step with that score.
 * The countStars setter builds one equal-width frame per star. Each frame holds a
 * ViewSwitcherView, with the normal image as child 0 and the active image as child 1, and a number
 * label on top. The evaluation setter then walks those frames and, for each one, picks the
 * switcher child and whether the label shows. The drawable and count setters return early while
 * the view is detached, so onAttachedToWindow replays them to build the row.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import info.raldevex.ko.R
import info.raldevex.ko.databinding.EvaluationStartViewBinding
import info.raldevex.ko.utils.Utils

import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.customviews.ViewSwitcherView

/* Представление с набором звезд для ввода оценки */
class EvaluationStartView : ABaseView<EvaluationStartViewBinding> {

    /**
     * -1 marks a color as not set; while starColor or starCounterColor equals it, no tint or text
     * color is applied.
     */
    companion object {
        /* Значение цвета - не задано */
        private const val INVALID_COLOR = -1
    }
    /* Drawable отрисовки не подсвеченной звезды */
    var normalStarDrawable: Drawable? = null
        set(value) {
            field = value
            // Before attachment only the field is stored. A null value falls back to the default
            // normal star resource, and if that cannot be loaded either, nothing changes.
            if (!isAttachedToWindow) return
            // Index 0 targets the normal image inside every existing star switcher.
            applyDrawable(0, value ?: ContextCompat.getDrawable(context, R.drawable.ic_star_normal) ?: return)
        }
    /* Drawable отрисовки подсвеченной звезды */
    var activeStarDrawable: Drawable? = null
        set(value) {
            field = value
            if (!isAttachedToWindow) return
            // Works like the normal drawable setter, but index 1 targets the highlighted image in
            // every star.
            applyDrawable(1, value ?: ContextCompat.getDrawable(context, R.drawable.ic_star_active) ?: return)
        }
    /* Кол-во отображаемых звезд */
    var countStars = 5
        set(value) {
            field = value
            if (!isAttachedToWindow) return
            // The whole row is rebuilt on each assignment, so the highlight state is lost until
            // evaluation is assigned again, as onAttachedToWindow does right after.
            binding.llRoot.removeAllViews()
            // weightSum equals the count and each frame has width 0 and weight 1, so the stars
            // share the width equally; for example, 5 stars each take one fifth. A count of 0 or
            // less adds no frames.
            binding.llRoot.weightSum = value.toFloat()
            for (i in 1 .. value)
                binding.llRoot.addView(FrameLayout(context).also { frame ->
                    frame.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        weight = 1f
                    }
                    frame.addView(ViewSwitcherView(frame.context).also { switcher ->
                        switcher.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                        switcher.addView(ImageView(switcher.context).also { star ->
                            star.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // A custom drawable is tinted in place with SRC_IN when starColor is
                            // set. The same Drawable object is given to every star, so the tint is
                            // set on that one shared object. Without a custom drawable, the
                            // default resource is used untinted.
                            normalStarDrawable?.let {
                                star.setImageDrawable(it)
                                if (starColor != INVALID_COLOR) {
                                    DrawableCompat.setTint(it, starColor)
                                    DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
                                }
                            } ?: star.setImageResource(R.drawable.ic_star_normal)
                        })
                        switcher.addView(ImageView(switcher.context).also { star ->
                            star.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            activeStarDrawable?.let {
                                star.setImageDrawable(it)
                                if (starColor != INVALID_COLOR) {
                                    DrawableCompat.setTint(it, starColor)
                                    DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
                                }
                            } ?: star.setImageResource(R.drawable.ic_star_active)
                        })
                    })
                    frame.addView(TextView(frame.context).also { counter ->
                        counter.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                            gravity = Gravity.CENTER
                        }
                        // The size is read as a float in sp. It is 0 when the starCounterSize
                        // attribute is absent.
                        counter.setTextSize(TypedValue.COMPLEX_UNIT_SP, starCounterSize)
                        if (starCounterColor != INVALID_COLOR)
                            counter.setTextColor(starCounterColor)
                        // Labels are numbered from 1, matching the value that a tap on this frame
                        // assigns.
                        counter.text = i.toString()
                    })
                    // Tapping the i-th star sets the score to i; for example, the third star gives
                    // evaluation 3.
                    frame.setOnClickListener { evaluation = i }
                })
        }
    /* Кол-во активных звезд */
    var evaluation = countStars
        set(value) {
            field = value
            // Frames are visited in child order with a 0-based index, and star i+1 is active when
            // value >= i+1. With value 3 and 5 stars, stars 1 to 3 show child 1 and their number,
            // while stars 4 and 5 show child 0 and hide the number. The frames updated here are
            // the ones countStars builds after attachment.
            Utils.getAllChildren(binding.llRoot, FrameLayout::class.java).forEachIndexed { i, ll ->
                Utils.getAllChildren(ll, ViewSwitcherView::class.java).forEach {
                    it.showViewIndex = if (value >= i+1) 1 else 0
                }
                Utils.getAllChildren(ll, TextView::class.java).forEach {
                    it.visibility = if (value >= i+1) View.VISIBLE else View.GONE
                }
            }
        }

    /**
     * These three values are read only when countStars builds the row, so they take effect only
     * through a countStars assignment.
     */
    private var starColor = INVALID_COLOR
    private var starCounterColor = INVALID_COLOR
    private var starCounterSize = 0f

    private val binding: EvaluationStartViewBinding
        get() = viewBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(EvaluationStartViewBinding::class.java, context, attrs, defStyleAttr) {
        // The drawable and count setters only store values here, because the view is not yet
        // attached. evaluation defaults to countStars, so with no attributes every star starts
        // highlighted. recycle runs in finally even if reading fails.
        context.theme.obtainStyledAttributes(attrs, R.styleable.EvaluationStartView, defStyleAttr, 0).run {
            try {
                starColor = getColor(R.styleable.EvaluationStartView_starColor, starColor)
                starCounterColor = getColor(R.styleable.EvaluationStartView_starCounterColor, starCounterColor)
                starCounterSize = getFloat(R.styleable.EvaluationStartView_starCounterSize, starCounterSize)
                normalStarDrawable = getDrawable(R.styleable.EvaluationStartView_normalStarDrawable)
                activeStarDrawable = getDrawable(R.styleable.EvaluationStartView_activeStarDrawable)
                countStars = getInteger(R.styleable.EvaluationStartView_countStars, 5)
                evaluation = getInteger(R.styleable.EvaluationStartView_evaluation, countStars)
            } finally {
                recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // These self-assignments replay the setters now that the view is attached. The order
        // matters: drawables first, then countStars rebuilds the row from the stored drawables,
        // and only then evaluation marks the active stars, since a rebuild discards the highlight
        // state.
        normalStarDrawable = normalStarDrawable
        activeStarDrawable = activeStarDrawable
        countStars = countStars
        evaluation = evaluation
    }

    private fun applyDrawable(number: Int, drawable: Drawable) {
        // Replaces the child at position number in every star's switcher; if there are no stars,
        // nothing changes.
        Utils.getAllChildren(binding.llRoot, ViewSwitcherView::class.java).forEach {
            Utils.getAllChildren(it, ImageView::class.java).forEachIndexed { i, star ->
                if (i == number)
                    star.setImageDrawable(drawable)
            }
        }
    }
}
