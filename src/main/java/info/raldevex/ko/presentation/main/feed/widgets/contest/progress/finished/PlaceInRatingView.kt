/*
 * Chooses the rating graphic for a finished phase. With no invited friends it shows a cup or a
 * flag. Otherwise it shows a highlighted frame for a top place, or a numbered counter.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.progress.finished

import soft.eac.appmvptemplate.common.visible
import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.raldevex.ko.data.model.rest.contest.ContestPhaseFinished
import info.raldevex.ko.databinding.RatingPlaceViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class PlaceInRatingView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<RatingPlaceViewBinding>(
        RatingPlaceViewBinding::class.java, context, attrs, defStyleAttr
) {

    @Suppress("RemoveExplicitTypeArguments")
    private val binding: RatingPlaceViewBinding get() = viewBinding

    fun initRatingPlace(data: ContestPhaseFinished) = with(binding) {
        // Only a count of exactly zero takes the icon branch; any other value, negative included,
        // goes to the place display.
        if (data.friendsCount == 0) {
            if (data.showWinnerCup) {
                ivCup.visibility = View.VISIBLE
            } else {
                ivFlag.visibility = View.VISIBLE
            }
        } else {
            // For example, isTop with ratingPlace 3 hides the counter and shows the frame with
            // "3". If isTop is set but ratingPlace is null, the counter branch runs instead.
            if (data.isTop && data.ratingPlace != null) {
                ntvPlaceInRating.visibility = View.GONE
                flTopPlaceFrame.visibility = View.VISIBLE
                tvTopPlaceNumber.text = data.ratingPlace.toString()
            } else {
                flTopPlaceFrame.visibility = View.GONE
                with(ntvPlaceInRating) {
                    // A null or non-positive place hides the counter; for example, place 0 is
                    // hidden although countTitle is still set.
                    visible(data.ratingPlace != null && data.ratingPlace!! > 0)
                    countTitle = data.ratingPlace
                    // The subtitle is fixed text with a line break and trailing spaces, not a
                    // string resource.
                    subTitle = "Место\nв рейтинге  "
                }
            }
        }
    }
}
