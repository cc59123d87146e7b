/*
 * Shows a score as a number followed by a rating word, colors the text by score band, and switches
 * an icon set to match that band. Every assignment to evaluation recomputes the text, the color
 * and the switcher index. The constructor makes one assignment, so the view is filled even without
 * the attribute.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import info.raldevex.ko.R
import info.raldevex.ko.databinding.EvaluationViewBinding
import info.raldevex.ko.utils.Utils

import java.text.DecimalFormat

import soft.eac.appmvptemplate.views.ABaseView

/* Представление оценки */
class EvaluationView : ABaseView<EvaluationViewBinding> {

    companion object {
        /**
         * Keeps at most one fraction digit and uses the default locale's separator, so 2.46 is
         * shown as 2.5.
         */
        private val format: DecimalFormat = DecimalFormat().apply { maximumFractionDigits = 1 }

        private val COLOR_HIGH: Int = Color.parseColor("#7ACC95")
        private val COLOR_MIDDLE: Int = Color.parseColor("#FFC839")
        private val COLOR_LOW: Int = Color.parseColor("#FF807A")
        private val COLOR_DEFAULT: Int = Color.parseColor("#B1B3C9")

        private const val RATING_EXCELLENT = "отлично"
        private const val RATING_GOOD = "хорошо"
        private const val RATING_SATISFACTORY = "удовлетворительно"
        private const val RATING_BAD = "плохо"
        private const val RATING_DEFAULT = "нет оценок"
    }
    /* Оценка */
    var evaluation = 5f
        set(value) {
            // The value is passed through Utils.scope with bounds 0 and 5 before it is stored and
            // used below.
            field = Utils.scope(value, 0f, 5f)
            val color: Int
            val stars: String
            val title: String
            // Bands are checked from the top: 4.46 and above is excellent, from 3.46 good, from
            // 2.46 satisfactory, above 0 bad, and 0 or less means no ratings. Excellent and good
            // share one color.
            when {
                field >= 4.46f -> {
                    color = COLOR_HIGH
                    stars = RATING_EXCELLENT
                    title = "$stars"
                }
                field >= 3.46f -> {
                    color = COLOR_HIGH
                    stars = RATING_GOOD
                    title = "$stars"
                }
                field >= 2.46f -> {
                    color = COLOR_MIDDLE
                    stars = RATING_SATISFACTORY
                    title = "$stars"
                }
                field > 0f -> {
                    color = COLOR_LOW
                    stars = RATING_BAD
                    title = "$stars"
                }
                else -> {
                    color = COLOR_DEFAULT
                    stars = RATING_DEFAULT
                    title = "$stars"
                }
            }
            binding.tvTitle.text = "${format.format(field)} $title"
            binding.tvTitle.setTextColor(color)
            // The switcher index is derived from the color, so excellent and good both show child
            // 0, satisfactory 1, bad 2 and no rating 3. For example, 3.0 falls in the middle band
            // and gives index 1.
            binding.vsvStars.showViewIndex = when (color) {
                COLOR_HIGH -> 0
                COLOR_MIDDLE -> 1
                COLOR_LOW -> 2
                else -> 3
            }
        }

    private val binding: EvaluationViewBinding
        get() = viewBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(EvaluationViewBinding::class.java, context, attrs, defStyleAttr) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.EvaluationView, defStyleAttr, 0).run {
            try {
                // The initializer value 5 does not run the setter, so this assignment is what
                // first fills the title, with 5 as the fallback.
                evaluation = getFloat(R.styleable.EvaluationView_evaluation, evaluation)
            } finally {
                recycle()
            }
        }
    }
}
