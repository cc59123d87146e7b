/*
 * Shows a contest rating place, either as a medal image for places 1 to 3 or as the number in text
 * for any other place.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.progress.active

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.raldevex.ko.R
import info.raldevex.ko.databinding.ContestRatingViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class ContestRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ABaseView<ContestRatingViewBinding>(ContestRatingViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: ContestRatingViewBinding
        get() = viewBinding

    var place: Int? = null
        set(value) {
            field = value

            // setImageResource runs on every branch, so each branch returns a drawable. In the 0
            // branch and the else branch the gold image is set but not seen, because the whole
            // view or the medal is hidden.
            binding.ivMedal.setImageResource(
                when (place) {
                    // no place yet: the whole rating view is hidden
                    0 -> {
                        visibility = View.GONE
                        R.drawable.ic_medal_gold
                    }
                    1 -> R.drawable.ic_medal_gold
                    2 -> R.drawable.ic_medal_silver
                    3 -> R.drawable.ic_medal_bronze
                    else -> {
                        binding.tvPlace.visibility = View.VISIBLE
                        binding.ivMedal.visibility = View.GONE
                        binding.tvPlace.text = field.toString()

                        R.drawable.ic_medal_gold
                    }
                }
            )
        }
}
