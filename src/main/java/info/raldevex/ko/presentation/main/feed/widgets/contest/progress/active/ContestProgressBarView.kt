/*
 * Progress block of the active contest phase, driven only by property setters. Each setter stores
 * its value and updates its views at once: invited shows the invite count, callToAction sets the
 * prompt, color picks a text color and a bar drawable, and progress moves the bar.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.progress.active

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.contest.ProgressColor
import info.raldevex.ko.databinding.ContestProgressBarViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class ContestProgressBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ABaseView<ContestProgressBarViewBinding>(ContestProgressBarViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: ContestProgressBarViewBinding
        get() = viewBinding

    var invited: Int? = null
        set(value) {
            field = value

            // A count of 1 or more is shown as text. A null, 0 or negative count hides tvInvited
            // instead and leaves tvNumberOfInvited untouched.
            if (field != null && field!! > 0) {
                binding.tvNumberOfInvited.text = field.toString()
            } else {
                binding.tvInvited.visibility = View.GONE
            }
        }

    var callToAction: String? = null
        set(value) {
            field = value
            // Null leaves the previous prompt text in place.
            field?.apply {
                binding.tvCallToAction.text = this
            }
        }

    var color: ProgressColor? = null
        set(value) {
            field = value

            field?.apply {
                // Each color maps to a text color for the count and the prompt, and a matching
                // gradient drawable for the bar; yellow uses the orange resources. Null keeps the
                // current colors.
                val colors = when (this) {
                    ProgressColor.red -> Pair(
                        ContextCompat.getColor(context, R.color.contest_status_red),
                        R.drawable.contest_progress_bar_red_gradient
                    )
                    ProgressColor.yellow -> Pair(
                        ContextCompat.getColor(context, R.color.contest_status_orange),
                        R.drawable.contest_progress_bar_orange_gradient
                    )
                    ProgressColor.green -> Pair(
                        ContextCompat.getColor(context, R.color.contest_status_green),
                        R.drawable.contest_progress_bar_green_gradient
                    )
                }

                binding.tvNumberOfInvited.setTextColor(colors.first)
                binding.tvCallToAction.setTextColor(colors.first)
                binding.pbProgress.progressDrawable =
                    ContextCompat.getDrawable(context, colors.second)
            }
        }
    var progress: Int = 0
        set(value) {
            field = value
            // The bar is set to ten times the value, so 7 becomes 70. On API 24 and later it
            // animates there from its current level over 1000 ms; on older versions it jumps
            // straight there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ObjectAnimator.ofInt(binding.pbProgress,"progress", progress * 10).setDuration(1000).start()
            } else {
                binding.pbProgress.progress = progress * 10
            }
        }
}
